package org.apache.logging.log4j;

import org.apache.logging.log4j.message.EntryMessage;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.MessageFactory;
import org.apache.logging.log4j.util.MessageSupplier;
import org.apache.logging.log4j.util.Supplier;

/**
 * Logger implementation that writes to System.out with println and keeps no state. Each method
 * prints exactly one of its arguments, once or twice. The choice depends on the overload, as noted
 * per method. Throwables passed alongside a message are never printed, and suppliers are never
 * invoked. No level or marker filtering takes place.
 */
public class LogRealizer implements Logger {

    /**
     * Prints level only. The throwable, its message and its stack trace are not written anywhere.
     */
    @Override
    public void catching(Level level, Throwable throwable) {
        System.out.println(level);
    }

    /**
     * println uses Throwable.toString, which gives the class name plus ": message" when a message
     * is set. No stack trace or cause is printed. A null throwable prints "null".
     */
    @Override
    public void catching(Throwable throwable) {
        System.out.println(throwable);
    }

    /**
     * Every debug overload with a Marker prints only marker, once, whatever else is passed. A null
     * marker prints "null".
     */
    @Override
    public void debug(Marker marker, Message message) {
        System.out.println(marker);
    }

    @Override
    public void debug(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);
    }

    @Override
    public void debug(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);
    }

    @Override
    public void debug(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);
    }

    @Override
    public void debug(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * println calls message.toString once; getFormattedMessage is not used. A null message prints
     * "null".
     */
    @Override
    public void debug(Message message) {
        System.out.println(message);

    }

    @Override
    public void debug(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * The supplier is never invoked; only its own toString is printed.
     */
    @Override
    public void debug(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void debug(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    /**
     * CharSequence has no println overload, so println(Object) prints its toString once.
     */
    @Override
    public void debug(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void debug(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    @Override
    public void debug(Object o) {
        System.out.println(o);

    }

    @Override
    public void debug(Object o, Throwable throwable) {
        System.out.println(o);

    }

    /**
     * Prints s once; a null s prints "null". All debug(String, ...) overloads print s once and
     * ignore their parameters.
     */
    @Override
    public void debug(String s) {
        System.out.println(s);

    }

    /**
     * objects are not substituted into s, so "a={}" prints literally as "a={}".
     */
    @Override
    public void debug(String s, Object... objects) {
        System.out.println(s);

    }

    /**
     * None of the suppliers is called, so any work inside them never runs.
     */
    @Override
    public void debug(String s, Supplier<?>... supplier) {
        System.out.println(s);

    }

    /**
     * Only s is printed; the throwable and its stack trace are dropped.
     */
    @Override
    public void debug(String s, Throwable throwable) {
        System.out.println(s);

    }

    /**
     * Prints the Supplier object, not its result. For a lambda that is a generated class name.
     */
    @Override
    public void debug(Supplier<?> supplier) {
        System.out.println(supplier);

    }

    @Override
    public void debug(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);

    }

    /**
     * A call like debug(marker, "x", a) resolves to this fixed-arity overload rather than the
     * varargs one. Both print only marker.
     */
    @Override
    public void debug(Marker marker, String s, Object o) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(marker);

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);

    }

    /**
     * Prints s once with placeholders left in; o is ignored.
     */
    @Override
    public void debug(String s, Object o) {
        System.out.println(s);

    }

    @Override
    public void debug(String s, Object o, Object o1) {
        System.out.println(s);

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2) {
        System.out.println(s);

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
    }

    @Override
    public void debug(String s,Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
    }

    @Override
    public void debug(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
    }

    /**
     * Prints nothing and keeps no state. exit() and traceExit() are the same, so entry and exit
     * calls are never paired or checked.
     */
    @Override
    public void entry() {

    }

    /**
     * println gets an Object[] here, so it uses the Object overload and prints the array's
     * identity text, the type code followed by '@' and a hash, not its elements. For example,
     * entry("a", 1) does not print "a" or 1. With no arguments the varargs array is empty, not
     * null, and still prints that way. entry((Object[]) null) prints "null".
     */
    @Override
    public void entry(Object... objects) {
        System.out.println(objects);

    }

    /**
     * Every error overload taking a Marker up to here prints only marker, once. Message, text,
     * suppliers and throwable are not printed.
     */
    @Override
    public void error(Marker marker, Message message) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * println calls message.toString once, not getFormattedMessage; a null message prints "null".
     */
    @Override
    public void error(Message message) {
        System.out.println(message);

    }

    @Override
    public void error(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * The MessageSupplier is not invoked; its own toString is printed once.
     */
    @Override
    public void error(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void error(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    /**
     * A CharSequence has no println overload of its own, so println(Object) prints its toString,
     * once. A StringBuilder passed to error lands here and yields one line, while the same text as
     * a String gives two.
     */
    @Override
    public void error(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void error(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    /**
     * Prints o once via String.valueOf; a null o prints "null".
     */
    @Override
    public void error(Object o) {
        System.out.println(o);

    }

    @Override
    public void error(Object o, Throwable throwable) {
        System.out.println(o);

    }

    /**
     * Prints s twice, so every call writes two identical lines. A String literal argument resolves
     * to this overload, as the most specific match, rather than error(CharSequence), which prints
     * only once.
     */
    @Override
    public void error(String s) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * s is printed twice and literally. Placeholders such as "{}" are not replaced, and objects is
     * ignored.
     */
    @Override
    public void error(String s, Object... objects) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice. None of the suppliers is called, so their values are never computed.
     */
    @Override
    public void error(String s, Supplier<?>... supplier) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice; the throwable is dropped.
     */
    @Override
    public void error(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints the supplier object itself once, via its toString; get() is never called. For a
     * lambda this is a runtime-generated class name, not the logged value.
     */
    @Override
    public void error(Supplier<?> supplier) {
        System.out.println(supplier);

    }

    @Override
    public void error(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);

    }

    /**
     * Prints s and then marker. Only this three-argument overload and the five-argument one print
     * the format string.
     */
    @Override
    public void error(Marker marker, String s, Object o) {
        System.out.println(s);
        System.out.println(marker);

    }

    /**
     * Prints o, the first parameter, then marker; s and o1 are not printed. A null o prints
     * "null".
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1) {
        System.out.println(o);
        System.out.println(marker);

    }

    /**
     * Prints s then marker, like the three-argument overload. o, o1 and o2 are ignored.
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(s);
        System.out.println(marker);

    }

    /**
     * From four parameters up, only marker is printed, once. A null marker prints "null".
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(marker);

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);

    }

    /**
     * This and the fixed-arity error(String, ...) overloads below each print s twice and ignore
     * every parameter. For example, error("n={}", 3) writes "n={}" on two lines.
     */
    @Override
    public void error(String s, Object o) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void error(String s, Object o, Object o1) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void error(String s,Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void error(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
        System.out.println(str);
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void exit() {

    }

    /**
     * Returns r and prints nothing.
     */
    @Override
    public <R> R exit(R r) {
        return r;
    }

    /**
     * Every fatal overload with a Marker prints only marker, once.
     */
    @Override
    public void fatal(Marker marker, Message message) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * Prints message.toString once.
     */
    @Override
    public void fatal(Message message) {
        System.out.println(message);

    }

    @Override
    public void fatal(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * The MessageSupplier is not invoked; only its toString is printed.
     */
    @Override
    public void fatal(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void fatal(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    @Override
    public void fatal(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void fatal(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    @Override
    public void fatal(Object o) {
        System.out.println(o);

    }

    @Override
    public void fatal(Object o, Throwable throwable) {
        System.out.println(o);

    }

    /**
     * Prints s once. Unlike error, info and warn, fatal(String) and its parameterised overloads
     * write a single line.
     */
    @Override
    public void fatal(String s) {
        System.out.println(s);

    }

    /**
     * Placeholders in s are left as written; objects is ignored.
     */
    @Override
    public void fatal(String s, Object... objects) {
        System.out.println(s);

    }

    /**
     * The suppliers are never called.
     */
    @Override
    public void fatal(String s, Supplier<?>... supplier) {
        System.out.println(s);

    }

    @Override
    public void fatal(String s, Throwable throwable) {
        System.out.println(s);

    }

    /**
     * Prints the supplier object, not its value; get() is never called.
     */
    @Override
    public void fatal(Supplier<?> supplier) {
        System.out.println(supplier);

    }

    @Override
    public void fatal(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);

    }

    @Override
    public void fatal(Marker marker, String s, Object o) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);
    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);
    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7,Object o8) {
        System.out.println(marker);

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);

    }

    /**
     * Prints s once; o is ignored. The same holds for every fixed-arity fatal(String, ...) below.
     */
    @Override
    public void fatal(String s, Object o) {
        System.out.println(s);

    }

    @Override
    public void fatal(String s, Object o, Object o1) {
        System.out.println(s);

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2) {
        System.out.println(s);

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
    }

    @Override
    public void fatal(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
    }

    /**
     * Always returns null. Code that reads the level and calls a method on it fails with
     * NullPointerException.
     */
    @Override
    public Level getLevel() {
        return null;
    }

    /**
     * Returns null. The generic return type MF needs no cast of a null value, so any assignment
     * target compiles and runs without ClassCastException. Using the factory fails.
     */
    @Override
    public <MF extends MessageFactory> MF getMessageFactory() {
        return null;
    }

    /**
     * Always returns null. This logger has no name field.
     */
    @Override
    public String getName() {
        return null;
    }

    /**
     * Every info overload with a Marker up to here prints only marker, once.
     */
    @Override
    public void info(Marker marker, Message message) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * Prints message.toString once. Like the other info overloads without a marker up to
     * info(String), output is a single line.
     */
    @Override
    public void info(Message message) {
        System.out.println(message);

    }

    @Override
    public void info(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * The supplier is not invoked; only its toString is printed.
     */
    @Override
    public void info(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void info(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    /**
     * CharSequence goes through println(Object), so toString is printed once. Compare
     * info(String), which prints twice.
     */
    @Override
    public void info(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void info(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    @Override
    public void info(Object o) {
        System.out.println(o);

    }

    @Override
    public void info(Object o, Throwable throwable) {
        System.out.println(o);

    }

    /**
     * Prints s twice, like error(String). A String argument picks this overload, while other
     * CharSequence types go to info(CharSequence) and print once.
     */
    @Override
    public void info(String s) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice without substituting objects, so "{}" placeholders appear as written.
     */
    @Override
    public void info(String s, Object... objects) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice; the suppliers are never called.
     */
    @Override
    public void info(String s, Supplier<?>... supplier) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice; the throwable is dropped.
     */
    @Override
    public void info(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints the supplier object once without calling get().
     */
    @Override
    public void info(Supplier<?> supplier) {
        System.out.println(supplier);

    }

    @Override
    public void info(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);

    }

    /**
     * Prints s then marker. o is not printed.
     */
    @Override
    public void info(Marker marker, String s, Object o) {
        System.out.println(s);
        System.out.println(marker);

    }

    /**
     * Prints s then marker; o and o1 are ignored.
     */
    @Override
    public void info(Marker marker, String s, Object o, Object o1) {
        System.out.println(s);
        System.out.println(marker);

    }

    /**
     * From three parameters up, only marker is printed, once, and s is dropped.
     */
    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(marker);
    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);
    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(marker);

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);

    }

    /**
     * This and the remaining fixed-arity info(String, ...) overloads print s twice and ignore all
     * parameters.
     */
    @Override
    public void info(String s, Object o) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void info(String s, Object o, Object o1) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void info(String s, Object o, Object o1, Object o2) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void info(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
        System.out.println(str);
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
        System.out.println(string);
    }

    /**
     * Returns false with no configuration behind it, while isDebugEnabled(Marker) returns true for
     * every marker. Callers that guard with this method skip their debug calls. The debug methods
     * themselves check nothing and still print when called directly.
     */
    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return true;
    }

    /**
     * Returns true for every level, including null. There is no threshold anywhere in this class,
     * so each call prints its output unconditionally.
     */
    @Override
    public boolean isEnabled(Level level) {
        return true;
    }

    @Override
    public boolean isEnabled(Level level, Marker marker) {
        return true;
    }

    /**
     * Like the other is*Enabled checks below except isDebugEnabled(), this returns true whatever
     * marker is passed, including null.
     */
    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isFatalEnabled() {
        return true;
    }

    @Override
    public boolean isFatalEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return true;
    }

    /**
     * Prints message first, then level, on two lines. The marker is never printed. println calls
     * the message's toString, not Message.getFormattedMessage.
     */
    @Override
    public void log(Level level, Marker marker, Message message) {
        System.out.println(message);
        System.out.println(level);

    }

    /**
     * Prints level twice on two lines. Message, marker and throwable are not printed.
     */
    @Override
    public void log(Level level, Marker marker, Message message, Throwable throwable) {
        System.out.println(level);
        System.out.println(level);

    }

    /**
     * From here to the end of the log overloads, only level is printed. Marker, message text,
     * suppliers and parameters are neither formatted nor printed. For example, log(level, "x={}",
     * 5) writes one line with the level and nothing else.
     */
    @Override
    public void log(Level level, Marker marker, MessageSupplier messageSupplier) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, CharSequence charSequence) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, Object o) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, Object o, Throwable throwable) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, String s) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, String s, Object... objects) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, String s, Throwable throwable) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, Marker marker, Supplier<?> supplier) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Message message) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Message message, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, MessageSupplier messageSupplier) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, CharSequence charSequence) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, CharSequence charSequence, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Object o) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Object o, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s, Object... objects) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s, Supplier<?>... supplier) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Supplier<?> supplier) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Supplier<?> supplier, Throwable throwable) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s, Object o) {
        System.out.println(level);

    }

    @Override
    public void log(Level level, String s, Object o, Object o1) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(level);
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(level);
    }

    /**
     * Only level is printed. The format string s is never applied to objects, so a malformed
     * pattern cannot throw IllegalFormatException here.
     */
    @Override
    public void printf(Level level, Marker marker, String s, Object... objects) {
        System.out.println(level);

    }

    /**
     * Same as the marker overload: one line with level. s and objects are dropped.
     */
    @Override
    public void printf(Level level, String s, Object... objects) {
        System.out.println(level);

    }

    /**
     * Returns t and prints nothing; level is ignored.
     */
    @Override
    public <T extends Throwable> T throwing(Level level, T t) {
        return t;
    }

    /**
     * Returns t and prints nothing.
     */
    @Override
    public <T extends Throwable> T throwing(T t) {
        return t;
    }

    /**
     * Every trace overload with a Marker prints only marker, once. No trace-level check is made,
     * and isTraceEnabled returns true.
     */
    @Override
    public void trace(Marker marker, Message message) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);
    }

    @Override
    public void trace(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);
    }

    @Override
    public void trace(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * Prints message.toString once.
     */
    @Override
    public void trace(Message message) {
        System.out.println(message);

    }

    @Override
    public void trace(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * The supplier is not called; its toString is printed.
     */
    @Override
    public void trace(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void trace(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    @Override
    public void trace(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void trace(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    @Override
    public void trace(Object o) {
        System.out.println(o);

    }

    @Override
    public void trace(Object o, Throwable throwable) {
        System.out.println(o);

    }

    /**
     * Prints s once; all trace(String, ...) overloads ignore their parameters.
     */
    @Override
    public void trace(String s) {
        System.out.println(s);

    }

    @Override
    public void trace(String s, Object... objects) {
        System.out.println(s);

    }

    /**
     * None of the suppliers is invoked.
     */
    @Override
    public void trace(String s, Supplier<?>... supplier) {
        System.out.println(s);

    }

    @Override
    public void trace(String s, Throwable throwable) {
        System.out.println(s);

    }

    /**
     * Prints the Supplier object itself, not the value it would supply.
     */
    @Override
    public void trace(Supplier<?> supplier) {
        System.out.println(supplier);

    }

    @Override
    public void trace(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);

    }

    @Override
    public void trace(Marker marker, String s, Object o) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);
    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(marker);
    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);
    }

    /**
     * Prints s once with placeholders unreplaced; o is ignored.
     */
    @Override
    public void trace(String s, Object o) {
        System.out.println(s);
    }

    @Override
    public void trace(String s, Object o, Object o1) {
        System.out.println(s);
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2) {
        System.out.println(s);
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
    }

    @Override
    public void trace(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
    }

    /**
     * Every traceEntry overload returns null and prints nothing. A result passed on to
     * traceExit(EntryMessage) prints the text "null".
     */
    @Override
    public EntryMessage traceEntry() {
        return null;
    }

    @Override
    public EntryMessage traceEntry(String s, Object... objects) {
        return null;
    }

    @Override
    public EntryMessage traceEntry(Supplier<?>... supplier) {
        return null;
    }

    @Override
    public EntryMessage traceEntry(String s, Supplier<?>... supplier) {
        return null;
    }

    @Override
    public EntryMessage traceEntry(Message message) {
        return null;
    }

    @Override
    public void traceExit() {

    }

    /**
     * Returns r and prints nothing.
     */
    @Override
    public <R> R traceExit(R r) {
        return r;
    }

    /**
     * Returns r; neither s nor r is printed.
     */
    @Override
    public <R> R traceExit(String s, R r) {
        return r;
    }

    /**
     * This is the only traceExit variant that prints anything. println passes the argument through
     * String.valueOf, so a null entryMessage, as returned by every traceEntry here, prints "null".
     */
    @Override
    public void traceExit(EntryMessage entryMessage) {
        System.out.println(entryMessage);
    }

    /**
     * Returns r and prints nothing. Unlike traceExit(EntryMessage), entryMessage is not printed
     * here.
     */
    @Override
    public <R> R traceExit(EntryMessage entryMessage, R r) {
        return r;
    }

    /**
     * Returns r; message is ignored.
     */
    @Override
    public <R> R traceExit(Message message, R r) {
        return r;
    }
    /**
     * The warn overloads with a Marker up to here print marker once. The fixed-arity ones below
     * print it twice.
     */
    @Override
    public void warn(Marker marker, Message message) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, Message message, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, CharSequence charSequence) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, Object o) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, Object o, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object... objects) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Throwable throwable) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, Supplier<?> supplier) {
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(marker);

    }

    /**
     * Prints message.toString once; only the Object, String and Supplier overloads of warn print
     * twice.
     */
    @Override
    public void warn(Message message) {
        System.out.println(message);

    }

    @Override
    public void warn(Message message, Throwable throwable) {
        System.out.println(message);

    }

    /**
     * Prints the MessageSupplier's own toString once without invoking it.
     */
    @Override
    public void warn(MessageSupplier messageSupplier) {
        System.out.println(messageSupplier);

    }

    @Override
    public void warn(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(messageSupplier);

    }

    /**
     * Single println of toString via the Object overload. A StringBuilder lands here and prints
     * once, while the same text as a String prints twice.
     */
    @Override
    public void warn(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void warn(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);

    }

    /**
     * Prints o twice. Unlike error(Object) and info(Object), each warn(Object) call writes two
     * lines.
     */
    @Override
    public void warn(Object o) {
        System.out.println(o);
        System.out.println(o);
    }

    /**
     * Prints o twice; the throwable is not printed.
     */
    @Override
    public void warn(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(o);
    }

    /**
     * Prints s twice. A String literal resolves here rather than to warn(CharSequence), which
     * prints once.
     */
    @Override
    public void warn(String s) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice with placeholders left as written; objects is ignored.
     */
    @Override
    public void warn(String s, Object... objects) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void warn(String s, Supplier<?>... supplier) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void warn(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints the supplier object twice; get() is never called.
     */
    @Override
    public void warn(Supplier<?> supplier) {
        System.out.println(supplier);
        System.out.println(supplier);

    }

    /**
     * Prints the supplier object twice; neither the supplier value nor the throwable appears.
     */
    @Override
    public void warn(Supplier<?> supplier, Throwable throwable) {
        System.out.println(supplier);
        System.out.println(supplier);

    }

    /**
     * From here through the ten-parameter overload, marker is printed twice. s and all parameters
     * are dropped, so the log text never appears.
     */
    @Override
    public void warn(Marker marker, String s, Object o) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(marker);
        System.out.println(marker);

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(marker);
        System.out.println(marker);
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(marker);
        System.out.println(marker);
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(marker);
        System.out.println(marker);
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(marker);
        System.out.println(marker);
    }

    /**
     * This and the remaining warn(String, ...) overloads print s twice and ignore every parameter.
     */
    @Override
    public void warn(String s, Object o) {
        System.out.println(s);
        System.out.println(s);

    }

    @Override
    public void warn(String s, Object o, Object o1) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(s);
        System.out.println(s);
    }

    @Override
    public void warn(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(str);
        System.out.println(str);
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(string);
        System.out.println(string);
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(string);
        System.out.println(string);
    }

}
