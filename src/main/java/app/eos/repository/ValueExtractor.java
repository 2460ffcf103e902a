/*
 * Map function that takes a JsonToBinResponse and returns its getBinargs() value unchanged, so a
 * stream of responses becomes a stream of those values.
 */
package app.eos.repository;

import chain.rpc.response.JsonToBinResponse;

import o0.b.d0.j;

public final class ValueExtractor<T, R> implements j {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public Object apply(Object obj) {
        JsonToBinResponse jsonToBinResponse = (JsonToBinResponse) obj;
        r0.s.c.j.e(jsonToBinResponse, "it");
        return jsonToBinResponse.getBinargs();
    }
}
