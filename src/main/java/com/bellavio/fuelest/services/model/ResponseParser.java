/*
 * Turns a JSON reply into the matching OutputObject subclass. parse builds a Gson instance whose
 * adapter for OutputObject is WebSocketDeserializer. That deserializer checks the top-level keys
 * in a fixed priority order (error, token, customer_id, competition, views, tips, bands, version)
 * and lets a plain Gson fill the first matching class. A reply with none of these keys becomes a
 * bare OutputObject flagged as a fault with code -2.
 */
package com.bellavio.fuelest.services.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.InputStreamReader;
import java.lang.reflect.Type;

import sk.net.valvolia.management.OutputObject;

public class ResponseParser {

    private static final String TAG = ResponseParser.class.getSimpleName();



    public static OutputObject parse(InputStreamReader message) throws Exception {
        OutputObject outputObject = null;

        WebSocketDeserializer ds = new WebSocketDeserializer();
        // The adapter is registered for OutputObject, and fromJson asks for exactly that type, so
        // every call goes through the key-based selection. A new Gson and deserializer are built
        // on each call, with no state shared between calls.
        Gson gson = new GsonBuilder().registerTypeAdapter(OutputObject.class, ds).create();
        outputObject = gson.fromJson(message, OutputObject.class);


        return outputObject;
    }


    /**
     * Ako Type adapter som pridal aby sme vedeli sparsovat kazdu odpoved do vlastnej triedy na zaklade
     * toho kde spoznaju sa nazvy JSON kluci tak nastavi posledarsovansu odpoved do inej vlastnej triedy.
     */
     static class WebSocketDeserializer implements JsonDeserializer<OutputObject> {

        //potrebujeme lebo podla toho co deserializujeme zmeni referencovanie na dalsie triedy
        Gson gson = new Gson();

        /**
         * Picks the response class according to which JSON keys are present.
         */
        @Override
        public OutputObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            OutputObject outputObject = null;
            // A reply that is not a JSON object, such as a bare array, makes getAsJsonObject
            // throw, and the exception propagates out of parse.
            JsonObject barnObject = json.getAsJsonObject();
            // get returns null only when the key is absent. A key present with a JSON null value
            // is still non-null here, so {"error": null} is treated as an error reply.
            JsonElement error = barnObject.get("error");
            if (error != null) {
                outputObject = gson.fromJson(json, ErrorResponse.class);
            } else {

                // Checks run in priority order. A reply holding both error and token becomes an
                // ErrorResponse, and one holding token and version becomes a RegistrationResponse.
                JsonElement token = barnObject.get("token");
                if (token != null) {
                    outputObject = gson.fromJson(json, RegistrationResponse.class);
                }else {
                    JsonElement customerId = barnObject.get("customer_id");
                    if (customerId != null) {
                        outputObject = gson.fromJson(json, CustomerIdResponse.class);
                    }else{
                        JsonElement competition = barnObject.get("competition");
                        if (competition != null) {
                            outputObject = gson.fromJson(json, CompetiontResponse.class);
                        }else {
                            JsonElement views = barnObject.get("views");
                            if (views != null) {
                                outputObject = gson.fromJson(json, ViewsResponse.class);
                            }else {
                                JsonElement tips = barnObject.get("tips");
                                if (tips != null) {
                                    outputObject = gson.fromJson(json, TipsResponse.class);
                                }else {
                                    JsonElement bands = barnObject.get("bands");
                                    if (bands != null) {
                                        outputObject = gson.fromJson(json, ResultBandsResponse.class);
                                    }else {
                                        JsonElement version = barnObject.get("version");
                                        if (version != null) {
                                            // Only a reply with version and none of the earlier
                                            // keys becomes a plain Response.
                                            outputObject = gson.fromJson(json, Response.class);
                                        }else {
                                            outputObject = new OutputObject();
                                            outputObject.setFault(true);
                                            outputObject.setFaultCode(-2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            return outputObject;
        }

    }
}
