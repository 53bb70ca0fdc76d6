/*
 * Describes the competition reply. Gson fills it when ResponseParser finds a competition key. The
 * nested Competition's field names, such as time_end and can_register, must match the JSON keys
 * because no renaming annotations are used.
 */
package com.bellavio.fuelest.services.model;

public class CompetiontResponse extends Response{

    private static final String TAG = CompetiontResponse.class.getSimpleName();


    public Competition competition;

    public static class Competition {

        public long id;

        public String title;

        public String photo;

        public String tac;

        public String details;

        public String time_end;

        public String time_server;

        public int can_register;

    }

}
