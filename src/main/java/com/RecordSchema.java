/*
 * Per-type operations on message objects of type T. Implementations create, size, merge, compare,
 * hash, write and freeze instances of their one type T.
 */
package com;

import java.io.IOException;

public interface RecordSchema<T> {

    int computeSize(T obj);

    void makeImmutable(T obj);

    T newInstance();

    boolean isInitialized(T obj);

    void mergeFrom(T obj, ReaderContext readerContext) throws ParseException.ParseError;

    void mergeMessage(T obj, T other);

    boolean equalsMessage(T obj, T other);

    int hashMessage(T obj);

    void writeTo(T obj, CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException;

    /**
     * The offset and limit arguments bound the part of the byte array that is merged into obj.
     */
    void mergeFromBytes(T obj, byte[] bytes, int offset, int limit, ByteInputOptions byteInputOptions) throws InvalidBufferException;
}
