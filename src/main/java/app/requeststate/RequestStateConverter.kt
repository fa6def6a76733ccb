/*
 * Maps a RequestState to the string from its value() method and parses a string back with
 * RequestState.valueOf.
 */
package app.requeststate

import app.requests.RequestStates

class RequestStateConverter {
    fun stateName(requestState: RequestStates.RequestState) = requestState.value()

    fun fromStateName(value: String): RequestStates.RequestState = RequestStates.RequestState.valueOf(value)
}
