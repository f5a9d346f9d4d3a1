/*
 * Declares message operations: merging from a ParseException, reporting serialized size and bytes,
 * and supplying serializer and deserializer Tags.
 */
package com;

public interface MessageWrapper extends MessageBase {
    InvalidMessage getType();
    void mergeFrom(ParseException parseException)
            throws ParseException.ParseError;

    int getSerializedSize();

    byte[] toByteArray();

    Tag getSerializer();

    Tag getDeserializer();
}
