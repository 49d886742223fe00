package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志抽象类
 * Base class for loggers which are instantiated by name.
 */
abstract class NamedLoggerBase implements Logger, Serializable {

    private static final long serialVersionUID = 7535258609338176893L;

    protected String name;

    public NamedLoggerBase() {}

    /**
     * Return the name of this <code>Logger</code> instance.
     * @return name of this logger instance
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * 查找对应日志
     * Replaces a deserialized instance with the logger of the same name from the factory.
     */
    public Object readResolve() throws ObjectStreamException {
        // Deserialization hands back the factory's logger for this name instead of the stream
        // copy, so only the name needs to survive serialization.
        return LoggerFactory.getLogger(getName());
    }
}
