package com.bellavio.fuelest.services;

import sk.net.valvolia.management.OutputObject;

/**
 * The back end's calls. Each answers with an OutputObject, a fault object when the call fails.
 */
public interface ServiceInterface {

    OutputObject register();

    OutputObject vrmLookup(String registrationNumber);

    OutputObject registration(String name, String email, long competitionId);

    OutputObject getCompetition();

    OutputObject getViews();

    OutputObject getTips();

    OutputObject getResultBands();
}
