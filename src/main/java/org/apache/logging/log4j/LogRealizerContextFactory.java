package org.apache.logging.log4j;

import java.lang.reflect.Proxy;
import java.net.URI;

import org.apache.logging.log4j.message.MessageFactory;
import org.apache.logging.log4j.spi.ExtendedLogger;
import org.apache.logging.log4j.spi.LoggerContext;
import org.apache.logging.log4j.spi.LoggerContextFactory;

/**
 * Makes LogManager.getLogger() hand out LogRealizer (named in log4j2.component.properties). The
 * Logger calls go to one LogRealizer; the ExtendedLogger-only calls, which the files never make,
 * do nothing.
 */
public class LogRealizerContextFactory implements LoggerContextFactory, LoggerContext {
    private final LogRealizer realizer = new LogRealizer();
    private final ExtendedLogger logger = (ExtendedLogger) Proxy.newProxyInstance(
        LogRealizer.class.getClassLoader(), new Class<?>[] {ExtendedLogger.class},
        (proxy, method, args) -> method.getDeclaringClass().isInstance(this.realizer)
            ? method.invoke(this.realizer, args)
            : method.getReturnType() == boolean.class ? Boolean.FALSE : null);

    @Override
    public LoggerContext getContext(String fqcn, ClassLoader loader, Object externalContext, boolean currentContext) {
        return this;
    }

    @Override
    public LoggerContext getContext(String fqcn, ClassLoader loader, Object externalContext, boolean currentContext, URI configLocation, String name) {
        return this;
    }

    @Override
    public void removeContext(LoggerContext context) {
    }

    @Override
    public Object getExternalContext() {
        return null;
    }

    @Override
    public ExtendedLogger getLogger(String name) {
        return this.logger;
    }

    @Override
    public ExtendedLogger getLogger(String name, MessageFactory messageFactory) {
        return this.logger;
    }

    @Override
    public boolean hasLogger(String name) {
        return true;
    }

    @Override
    public boolean hasLogger(String name, MessageFactory messageFactory) {
        return true;
    }

    @Override
    public boolean hasLogger(String name, Class<? extends MessageFactory> messageFactoryClass) {
        return true;
    }
}
