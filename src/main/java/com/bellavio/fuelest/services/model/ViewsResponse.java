/*
 * Reply chosen for a views key, holding two titled HTML views.
 */
package com.bellavio.fuelest.services.model;

import com.google.gson.annotations.SerializedName;

public class ViewsResponse extends Response{

    public Views views;


    public class Views{
        
        /**
         * The JSON keys contain hyphens, which field names cannot, so the annotation maps them.
         */
        @SerializedName("about-fuelgood")
        public View about_fuelgood;

        @SerializedName("how-it-works")
        public View how_it_works;

    }

    public class View{
        public String title;
        public String html;
    }
}
