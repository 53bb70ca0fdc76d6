/*
 * Chosen when the reply has a bands key. Each band holds a title, text and a float range array.
 */
package com.bellavio.fuelest.services.model;

import java.util.List;

public class ResultBandsResponse extends Response{

    public List<Band> bands;

    public class Band{

        public String title;
        public String text;
        public float[] range;
    }
}
