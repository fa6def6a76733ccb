package app.requeststate;

import static org.junit.Assert.assertEquals;

import app.requests.RequestStates.RequestState;

import org.junit.Test;

public class RequestStateConverterTest {

    @Test
    public void aStateRoundTripsThroughItsName() {
        RequestStateConverter converter = new RequestStateConverter();
        for (RequestState state : RequestState.values()) {
            assertEquals(state, converter.fromStateName(converter.stateName(state)));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void namesAreCaseSensitive() {
        new RequestStateConverter().fromStateName("loading");
    }
}
