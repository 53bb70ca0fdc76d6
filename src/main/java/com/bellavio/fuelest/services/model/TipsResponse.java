/*
 * List of tips, each with a title and text, parsed when a tips key appears.
 */
package com.bellavio.fuelest.services.model;

import java.util.List;

public class TipsResponse extends Response{


    public List<Tip> tips;

    public class Tip{

        public String title;
        public String text;
    }
}
