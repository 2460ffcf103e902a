package com.dordeza.android.core.bnb;

public interface Serializable {

    /**
     * Returns a byte array representation of the object.
     *
     * @return the serialized object as a byte array
     */
    byte[] serialize();
}
