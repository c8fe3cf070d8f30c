/*
 * Encodes a Number key as the decimal text of its long value, so 3.9 becomes "3"; a non-number
 * throws ClassCastException.
 */
package app.actions2;

import encoding.EncoderConfig;

import logging.KeyLogger;

public final class NumberKeyEncoder extends BaseKeyEncoder {
    public NumberKeyEncoder(EncoderConfig config, KeyLogger keyLogger) {
        super(config, keyLogger);
    }

    @Override
    public final String encode(Object value) {
        return String.valueOf(((Number) value).longValue());
    }
}
