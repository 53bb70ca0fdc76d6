/*
 * Describes the user's car from stored preferences: the fuel string maps to a Session.FuelType,
 * the emissions setting to a Session.EmissionStandard, and the engine setting is parsed as an
 * integer. The static helpers can be used on their own; SimpleCar, for example, passes fuel names
 * through correctFuelTypeName to normalise them.
 */
package com.bellavio.fuelest.model;

import android.content.Context;

import com.bellavio.fuelest.util.PreferenceHelper;
import com.bellavio.fuelest.util.Session;

public class Car {

    public Session.FuelType fuel;
    public Session.EmissionStandard emission;
    public int ccm;
    /**
     * Not assigned by the constructor, so it stays false unless set directly.
     */
    public boolean simple;

    public Car(Context context) {
        String sFuelType = PreferenceHelper.getCarFuel(context);
        fuel = getFuelType(sFuelType);
        emission = getEmissions(context);
        // The engine preference must hold a whole number; other text throws NumberFormatException.
        ccm = Integer.parseInt(PreferenceHelper.getCarEngine(context));
    }

    public static Session.EmissionStandard getEmissions(Context context) {
        String emmision = PreferenceHelper.getCarEmissions(context);
        Session.EmissionStandard emmisionStandart;
        // For example, "3" gives EURO_3, while "0" or "7" falls to NONE; text that is not a number
        // throws NumberFormatException.
        switch (Integer.parseInt(emmision)) {
            case 1:
                emmisionStandart = Session.EmissionStandard.EURO_1;
                break;
            case 2:
                emmisionStandart = Session.EmissionStandard.EURO_2;
                break;
            case 3:
                emmisionStandart = Session.EmissionStandard.EURO_3;
                break;
            case 4:
                emmisionStandart = Session.EmissionStandard.EURO_4;
                break;
            case 5:
                emmisionStandart = Session.EmissionStandard.EURO_5;
                break;
            case 6:
                emmisionStandart = Session.EmissionStandard.EURO_6;
                break;
            default:
                emmisionStandart = Session.EmissionStandard.NONE;
                break;
        }

        return emmisionStandart;
    }

    public static Session.FuelType getFuelType (String spectaFuel) {
        Session.FuelType value = null;
        // Matching is exact and case-sensitive: "Diesel" and "d" give DIESEL, but "diesel" matches
        // nothing and the method returns null. A null argument throws NullPointerException.
        if ((spectaFuel.contentEquals("PETROL") ||
                spectaFuel.contentEquals("PETROL/GAS") ||
                spectaFuel.contentEquals("PETROL") ||
                        spectaFuel.contentEquals("p"))) {
            value = Session.FuelType.PETROL;
        } else if (spectaFuel.contentEquals("LPG") ||
                spectaFuel.contentEquals("GAS") ||
                spectaFuel.contentEquals("GAS BI-FUEL") ||
                        spectaFuel.contentEquals("lpg")) {
            value = Session.FuelType.LPG;
        } else if (
                spectaFuel.contentEquals("DIESEL") ||
                        spectaFuel.contentEquals("GAS DIESEL") ||
                        spectaFuel.contentEquals("HEAVY OIL")||
                        spectaFuel.contentEquals("ELECTRIC DIESEL")||
                        spectaFuel.contentEquals("Diesel") ||
                        spectaFuel.contentEquals("d")) {
            value = Session.FuelType.DIESEL;
        }
        return value;
    }

    /**
     * Maps every known spelling to one canonical name, for example "GAS BI-FUEL" becomes "LPG" and
     * "p" becomes "PETROL"; names getFuelType does not know are returned unchanged.
     */
    public static String correctFuelTypeName (String spectaFuel) {
        String value = spectaFuel;
        Session.FuelType fuelType = getFuelType(spectaFuel);
        // unknown fuel types keep their original name
        if (fuelType == null) {
            return value;
        }
        switch (fuelType) {
            case PETROL:
                value = "PETROL";
                break;
            case LPG:
                value = "LPG";
                break;
            case DIESEL:
                value = "DIESEL";
                break;

        }
        return value;
    }
}
