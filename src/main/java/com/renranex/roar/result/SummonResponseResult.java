/*
 * Carries the id the server returns for a summon response, from the JSON key responses_id.
 */
package com.renranex.roar.result;

public class SummonResponseResult extends BaseResult {

    private String responses_id;

    public String getResponses_id() {
        return responses_id;
    }

    public void setResponses_id(String responses_id) {
        this.responses_id = responses_id;
    }
}
