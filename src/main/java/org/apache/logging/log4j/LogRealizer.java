/*
 * Implements the Logger interface by writing log content straight to standard output with
 * System.out.println, with no fields and no level, marker or enablement check anywhere. Text
 * overloads pass the pattern and its arguments through the private format helper, which delegates
 * to ParameterizedMessage.format, while supplier overloads first invoke their suppliers through
 * LambdaUtil; the printf overloads use String.format instead. Several error, info, warn and log
 * forms emit the same line twice, so the number of output lines depends on which overload the
 * compiler picks for a call. Query methods report everything enabled, and the name, level, message
 * factory and trace-entry results come back as null.
 */
package org.apache.logging.log4j;

import org.apache.logging.log4j.message.EntryMessage;
import org.apache.logging.log4j.message.Message;
import org.apache.logging.log4j.message.MessageFactory;
import org.apache.logging.log4j.message.ParameterizedMessage;
import org.apache.logging.log4j.util.LambdaUtil;
import org.apache.logging.log4j.util.MessageSupplier;
import org.apache.logging.log4j.util.Supplier;

/**
 * Logger implementation that writes to System.out with println and keeps no state. Each method
 * prints its message, once or twice as noted per method, with parameters put in its "{}"
 * placeholders and suppliers invoked, then any throwable passed alongside it. Markers and levels
 * are not printed. No level or marker filtering takes place.
 */
public class LogRealizer implements Logger {

    /**
     * Prints the throwable like catching(Throwable); level is not printed.
     */
    @Override
    public void catching(Level level, Throwable throwable) {
        // println on a Throwable prints its toString, which is the class name, then ": " and the
        // message when one is set. No stack trace reaches the output, and a null throwable prints
        // the word null.
        System.out.println(throwable);
    }

    /**
     * Prints the same single line as the Level overload. The exception is neither rethrown nor
     * recorded, so the caller's control flow carries on unchanged after this call.
     */
    @Override
    public void catching(Throwable throwable) {
        System.out.println(throwable);
    }

    /**
     * Every debug overload with a Marker prints what its counterpart without one prints; the marker
     * itself is not printed.
     */
    @Override
    public void debug(Marker marker, Message message) {
        // println(Object) goes through String.valueOf, so a null message prints null and otherwise
        // the Message's own toString decides the text that appears.
        System.out.println(message);
    }

    @Override
    public void debug(Marker marker, Message message, Throwable throwable) {
        // The message line is written before the throwable line by two separate println calls, so
        // output from another thread can land between them.
        System.out.println(message);
        // The throwable line is written even when the throwable is null, giving a literal null
        // line under the message.
        System.out.println(throwable);
    }

    @Override
    public void debug(Marker marker, MessageSupplier messageSupplier) {
        // LambdaUtil.get runs the MessageSupplier on every call, because no enablement check
        // stands in front of it. Whatever work the supplier does is never skipped.
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void debug(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        // The supplier runs before the throwable is printed, so an exception thrown by the
        // supplier leaves the method before the throwable line is written.
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void debug(Marker marker, CharSequence charSequence) {
        // A CharSequence such as a StringBuilder goes through println(Object), so its toString at
        // the moment of the call is what gets printed; later changes to the builder do not show.
        System.out.println(charSequence);

    }

    @Override
    public void debug(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void debug(Marker marker, Object o) {
        // An Object argument is printed as its toString, so an array passed here prints as its
        // type-and-hash identity string, not its elements.
        System.out.println(o);

    }

    @Override
    public void debug(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void debug(Marker marker, String s) {
        // s is printed as given, without placeholder processing, so debug(marker, "a={}") writes
        // the braces literally.
        System.out.println(s);

    }

    @Override
    public void debug(Marker marker, String s, Object... objects) {
        // Reached with an explicit Object[] or with more than ten plain values after the pattern,
        // because the fixed-arity marker overloads stop at ten parameters.
        System.out.println(format(s, objects));

    }

    @Override
    public void debug(Marker marker, String s, Supplier<?>... supplier) {
        // LambdaUtil.getAll turns the suppliers into their values, and those values fill the
        // placeholders of s in order.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void debug(Marker marker, String s, Throwable throwable) {
        // A call like debug(marker, "failed {}", ex) resolves here rather than to the one-Object
        // overload, because Throwable is the more specific type. s is therefore printed with its
        // braces intact, and the throwable follows on the next line.
        System.out.println(s);
        System.out.println(throwable);
    }

    @Override
    public void debug(Marker marker, Supplier<?> supplier) {
        // The supplier's result, not the supplier itself, reaches println, so a result of null
        // prints null.
        System.out.println(LambdaUtil.get(supplier));
    }

    @Override
    public void debug(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void debug(Message message) {
        // println calls the Message's toString. A Message class that does not override toString
        // prints its class name and hash rather than any formatted text.
        System.out.println(message);

    }

    @Override
    public void debug(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * The supplier is invoked and the message it gives is printed.
     */
    @Override
    public void debug(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void debug(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void debug(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void debug(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void debug(Object o) {
        System.out.println(o);

    }

    @Override
    public void debug(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    /**
     * Prints s once; a null s prints "null". All debug(String, ...) overloads print s once, with
     * their parameters put in its placeholders.
     */
    @Override
    public void debug(String s) {
        System.out.println(s);

    }

    /**
     * objects are substituted into s, so "a={}" with 1 prints "a=1".
     */
    @Override
    public void debug(String s, Object... objects) {
        // The array goes to format as it is. When it holds fewer values than s has {} markers, the
        // surplus markers stay in the output, so "a={} b={}" with 1 prints "a=1 b={}".
        System.out.println(format(s, objects));

    }

    /**
     * The suppliers are called and their values substituted into s.
     */
    @Override
    public void debug(String s, Supplier<?>... supplier) {
        // Each supplier is invoked once here, before formatting starts, and its value takes the
        // matching placeholder position.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    /**
     * Prints s, then the throwable as catching(Throwable) does.
     */
    @Override
    public void debug(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the Supplier's result, not the Supplier object.
     */
    @Override
    public void debug(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void debug(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    /**
     * A call like debug(marker, "x", a) resolves to this fixed-arity overload rather than the
     * varargs one. Both print s with the parameters substituted.
     */
    @Override
    public void debug(Marker marker, String s, Object o) {
        System.out.println(format(s, o));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1) {
        // Each fixed-arity form builds a new Object[] for format through Java's varargs conversion
        // on this call.
        System.out.println(format(s, o, o1));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));

    }

    @Override
    public void debug(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten parameters is the widest fixed marker form. An eleventh plain argument moves the
        // call to debug(Marker, String, Object...), which prints the same single line.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));

    }

    /**
     * Prints s once with o in its placeholder.
     */
    @Override
    public void debug(String s, Object o) {
        System.out.println(format(s, o));

    }

    @Override
    public void debug(String s, Object o, Object o1) {
        // debug("{}-{}", "a", "b") resolves to this two-parameter form and prints a-b once.
        System.out.println(format(s, o, o1));

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void debug(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void debug(String s,Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    /**
     * From seven parameters on, the arguments are named obj1 upward, but they still map
     * one-to-one, in order, onto the {} markers of str.
     */
    @Override
    public void debug(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void debug(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        // With ten parameters this is the largest fixed-arity debug(String, ...) form. Eleven or
        // more plain values go to debug(String, Object...), which also prints once.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    /**
     * Records and prints nothing, so a caller relying on entry tracing gets no output from this
     * logger.
     */
    @Override
    public void entry() {

    }

    @Override
    public void entry(Object... objects) {
        // println receives the Object[] itself, which goes to println(Object). The output is
        // therefore the array's identity string, "[Ljava.lang.Object;" then @ and a hex hash,
        // rather than the argument values. A call with no arguments still prints an empty array
        // this way.
        System.out.println(objects);

    }

    /**
     * Every error overload taking a Marker up to here prints what its counterpart without one
     * prints, once; the marker is not printed.
     */
    @Override
    public void error(Marker marker, Message message) {
        System.out.println(message);

    }

    @Override
    public void error(Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void error(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void error(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void error(Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void error(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void error(Marker marker, Object o) {
        System.out.println(o);

    }

    @Override
    public void error(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void error(Marker marker, String s) {
        // error(marker, s) prints s a single time, while error(s) without a marker prints it
        // twice. Adding or removing a marker therefore changes the number of output lines for the
        // same text.
        System.out.println(s);

    }

    @Override
    public void error(Marker marker, String s, Object... objects) {
        // This marker varargs form prints once, whereas error(String, Object...) prints twice. An
        // eleven-argument call with a marker therefore yields one line.
        System.out.println(format(s, objects));

    }

    @Override
    public void error(Marker marker, String s, Supplier<?>... supplier) {
        // The suppliers are evaluated once here. error(String, Supplier...) evaluates them twice
        // because it calls getAll for each of its two lines.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void error(Marker marker, String s, Throwable throwable) {
        // error(marker, "x {}", ex) resolves here because Throwable is more specific than Object.
        // The braces in s stay literal, and the throwable's toString follows on its own line.
        System.out.println(s);
        System.out.println(throwable);

    }

    @Override
    public void error(Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void error(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void error(Message message) {
        System.out.println(message);

    }

    @Override
    public void error(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * The MessageSupplier is invoked; the message it gives is printed once.
     */
    @Override
    public void error(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void error(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void error(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void error(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void error(Object o) {
        System.out.println(o);

    }

    @Override
    public void error(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    /**
     * Two consecutive println calls with the same s, so error("disk full") yields two identical
     * lines, and a null s prints null twice.
     */
    @Override
    public void error(String s) {
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * s is printed twice with objects substituted into its "{}" placeholders.
     */
    @Override
    public void error(String s, Object... objects) {
        // format runs once for each line on the same array, so each parameter's toString is called
        // twice. Side effects of a parameter's toString therefore happen twice.
        System.out.println(format(s, objects));
        System.out.println(format(s, objects));

    }

    /**
     * Prints s twice with the suppliers' values substituted.
     */
    @Override
    public void error(String s, Supplier<?>... supplier) {
        // LambdaUtil.getAll is called once per line, so each supplier is invoked twice. A supplier
        // returning a counter that reads 1 and then 2 produces two different lines.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    /**
     * Prints s twice, then the throwable.
     */
    @Override
    public void error(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the value the supplier gives, once.
     */
    @Override
    public void error(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void error(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    /**
     * Prints s with o substituted, twice; the marker is not printed.
     */
    @Override
    public void error(Marker marker, String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    /**
     * Prints s with o and o1 substituted, twice.
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));

    }

    /**
     * Prints s with the parameters substituted, twice, like the three-argument overload.
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
        System.out.println(format(s, o, o1, o2));

    }

    /**
     * From four parameters up, s with the parameters substituted is printed once.
     */
    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));

    }

    @Override
    public void error(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten-parameter marker form, printed once. An eleventh plain argument moves the call to
        // error(Marker, String, Object...), which also prints once.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));

    }

    /**
     * This and the fixed-arity error(String, ...) overloads below each print s twice with the
     * parameters substituted. For example, error("n={}", 3) writes "n=3" on two lines.
     */
    @Override
    public void error(String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    @Override
    public void error(String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void error(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void error(String s,Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void error(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void error(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
        // The ten-parameter form is the last fixed-arity one. Eleven plain arguments reach
        // error(String, Object...), which prints twice as well, so the line count stays at two.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    /**
     * Empty: no exit line is printed and no state is kept, so pairing it with entry() produces no
     * output at all.
     */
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
     * Every fatal overload with a Marker prints what its counterpart without one prints, once.
     */
    @Override
    public void fatal(Marker marker, Message message) {
        System.out.println(message);

    }

    @Override
    public void fatal(Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void fatal(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void fatal(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, Object o) {
        System.out.println(o);

    }

    @Override
    public void fatal(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, String s) {
        // fatal(marker, s) prints s once, without placeholder processing, just as fatal(s) does.
        System.out.println(s);

    }

    @Override
    public void fatal(Marker marker, String s, Object... objects) {
        System.out.println(format(s, objects));

    }

    @Override
    public void fatal(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void fatal(Marker marker, String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void fatal(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void fatal(Message message) {
        System.out.println(message);

    }

    @Override
    public void fatal(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * The MessageSupplier is invoked and its message printed.
     */
    @Override
    public void fatal(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void fatal(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void fatal(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void fatal(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void fatal(Object o) {
        System.out.println(o);

    }

    @Override
    public void fatal(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void fatal(String s) {
        // Unlike error(String) and warn(String), this prints s a single time; every fatal overload
        // writes its message on one line.
        System.out.println(s);

    }

    /**
     * Placeholders in s are replaced by objects.
     */
    @Override
    public void fatal(String s, Object... objects) {
        System.out.println(format(s, objects));

    }

    /**
     * The suppliers are called and their values substituted.
     */
    @Override
    public void fatal(String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void fatal(String s, Throwable throwable) {
        // s is printed raw, and the throwable goes on its own line after it. fatal("boom {}", ex)
        // lands here and keeps its braces.
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the supplier's value.
     */
    @Override
    public void fatal(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void fatal(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void fatal(Marker marker, String s, Object o) {
        System.out.println(format(s, o));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));
    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));
    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7,Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));

    }

    @Override
    public void fatal(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Widest fixed marker form at ten parameters. More plain arguments are handled by
        // fatal(Marker, String, Object...), with the same one-line result.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));

    }

    /**
     * Prints s once with o substituted. The same holds for every fixed-arity fatal(String, ...) below.
     */
    @Override
    public void fatal(String s, Object o) {
        System.out.println(format(s, o));

    }

    @Override
    public void fatal(String s, Object o, Object o1) {
        // fatal("{}/{}", 1, 2) resolves to this two-parameter form and prints 1/2 once.
        System.out.println(format(s, o, o1));

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void fatal(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void fatal(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void fatal(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        // Last fixed-arity fatal(String, ...) form. Eleven or more plain parameters go to
        // fatal(String, Object...), which again prints one line.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    @Override
    public Level getLevel() {
        // Returns null rather than a Level. A caller that calls a method on the result, or unboxes
        // it into a comparison, gets a NullPointerException.
        return null;
    }

    @Override
    public <MF extends MessageFactory> MF getMessageFactory() {
        // No MessageFactory exists here. The generic return lets the null be assigned to any
        // MessageFactory subtype without a cast, and any use of it throws NullPointerException.
        return null;
    }

    @Override
    public String getName() {
        // Returns null as the logger name, so code that keys loggers by name or prints the name
        // sees null.
        return null;
    }

    /**
     * Every info overload with a Marker up to here prints what its counterpart without one prints,
     * once.
     */
    @Override
    public void info(Marker marker, Message message) {
        System.out.println(message);

    }

    @Override
    public void info(Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void info(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void info(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void info(Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void info(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void info(Marker marker, Object o) {
        System.out.println(o);

    }

    @Override
    public void info(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void info(Marker marker, String s) {
        // info(marker, s) prints s once while info(s) prints it twice, so the presence of a marker
        // decides the line count.
        System.out.println(s);

    }

    @Override
    public void info(Marker marker, String s, Object... objects) {
        // This marker varargs form prints once, unlike info(String, Object...), which prints
        // twice.
        System.out.println(format(s, objects));

    }

    @Override
    public void info(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void info(Marker marker, String s, Throwable throwable) {
        // info(marker, s, ex) prints s once and then the throwable. info(s, ex) without a marker
        // prints s twice before the throwable.
        System.out.println(s);
        System.out.println(throwable);

    }

    @Override
    public void info(Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void info(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void info(Message message) {
        System.out.println(message);

    }

    @Override
    public void info(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * The supplier is invoked and its message printed.
     */
    @Override
    public void info(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void info(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void info(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void info(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void info(Object o) {
        // info(Object) prints once, but a String argument resolves to info(String), the more
        // specific overload, and prints twice.
        System.out.println(o);

    }

    @Override
    public void info(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void info(String s) {
        // Two println calls with the same s, so a null s prints null on both lines and braces stay
        // literal on both.
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice with objects substituted into its "{}" placeholders.
     */
    @Override
    public void info(String s, Object... objects) {
        System.out.println(format(s, objects));
        System.out.println(format(s, objects));

    }

    /**
     * Prints s twice with the suppliers' values substituted.
     */
    @Override
    public void info(String s, Supplier<?>... supplier) {
        // getAll runs again for the second line, so each supplier is called twice and may give a
        // different value each time.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    /**
     * Prints s twice, then the throwable.
     */
    @Override
    public void info(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the supplier's value once.
     */
    @Override
    public void info(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void info(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    /**
     * Prints s with o substituted, twice.
     */
    @Override
    public void info(Marker marker, String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    /**
     * Prints s with o and o1 substituted, twice.
     */
    @Override
    public void info(Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));

    }

    /**
     * From three parameters up, s with the parameters substituted is printed once.
     */
    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));

    }

    @Override
    public void info(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten-parameter marker form, printed once. Eleven or more plain arguments go to the marker
        // varargs overload, also printed once.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));

    }

    /**
     * This and the remaining fixed-arity info(String, ...) overloads print s twice with the
     * parameters substituted.
     */
    @Override
    public void info(String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    @Override
    public void info(String s, Object o, Object o1) {
        // info("{}+{}", 1, 2) resolves here and prints 1+2 on two lines.
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));

    }

    @Override
    public void info(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
        System.out.println(format(s, o, o1, o2));
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
        System.out.println(format(s, o, o1, o2, o3));
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void info(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void info(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void info(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
        // Ten parameters, printed twice. An eleventh plain argument falls through to info(String,
        // Object...), which also prints twice.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    /**
     * Returns true, like isDebugEnabled(Marker) and every other check here.
     */
    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return true;
    }

    @Override
    public boolean isEnabled(Level level) {
        // The level parameter is never read, so the answer is true for every level, null included.
        // A guard such as if (logger.isEnabled(level)) never skips the logging call.
        return true;
    }

    @Override
    public boolean isEnabled(Level level, Marker marker) {
        // Neither level nor marker is read, so any combination, nulls included, reports enabled.
        return true;
    }

    /**
     * Like the other is*Enabled checks below, this returns true whatever marker is passed,
     * including null.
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
     * Prints message twice. Neither the marker nor the level is printed. println calls the
     * message's toString, not Message.getFormattedMessage.
     */
    @Override
    public void log(Level level, Marker marker, Message message) {
        System.out.println(message);
        System.out.println(message);

    }

    /**
     * Prints message twice, then the throwable.
     */
    @Override
    public void log(Level level, Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * From here to the end of the log overloads, the message is printed once: text with its
     * parameters substituted, or the suppliers' values, then any throwable. For example,
     * log(level, "x={}", 5) writes "x=5".
     */
    @Override
    public void log(Level level, Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));
    }

    @Override
    public void log(Level level, Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);
    }

    @Override
    public void log(Level level, Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);
    }

    @Override
    public void log(Level level, Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);
    }

    @Override
    public void log(Level level, Marker marker, Object o) {
        System.out.println(o);
    }

    @Override
    public void log(Level level, Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);
    }

    @Override
    public void log(Level level, Marker marker, String s) {
        // s is printed literally, without placeholder substitution, whatever level and marker are
        // passed.
        System.out.println(s);
    }

    @Override
    public void log(Level level, Marker marker, String s, Object... objects) {
        // Reached with an explicit Object[] or with more than ten plain parameters after the
        // pattern. The array's values fill the placeholders of s in order.
        System.out.println(format(s, objects));
    }

    @Override
    public void log(Level level, Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));
    }

    @Override
    public void log(Level level, Marker marker, String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(throwable);
    }

    @Override
    public void log(Level level, Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void log(Level level, Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    /**
     * Unlike log(Level, Marker, Message), which prints the message twice, this prints it once, so
     * dropping the marker halves the output.
     */
    @Override
    public void log(Level level, Message message) {
        System.out.println(message);

    }

    @Override
    public void log(Level level, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void log(Level level, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void log(Level level, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, Object o) {
        System.out.println(o);

    }

    @Override
    public void log(Level level, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, String s) {
        // A null level is accepted without complaint, because level is never read.
        System.out.println(s);

    }

    @Override
    public void log(Level level, String s, Object... objects) {
        // Prints once. Level only takes part in overload selection and never selects or filters
        // output.
        System.out.println(format(s, objects));

    }

    @Override
    public void log(Level level, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void log(Level level, String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void log(Level level, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o) {
        // Level and marker are both dropped, so log(Level.ERROR, m, "n={}", 7) and
        // log(Level.DEBUG, null, "n={}", 7) print the same line, n=7.
        System.out.println(format(s, o));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));

    }

    @Override
    public void log(Level level, Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten-parameter marker form. More plain arguments go to log(Level, Marker, String,
        // Object...).
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));

    }

    @Override
    public void log(Level level, String s, Object o) {
        // log(Level.INFO, "{} of {}", 3) yields "3 of {}", because only one value is available for
        // two markers.
        System.out.println(format(s, o));

    }

    @Override
    public void log(Level level, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));
    }

    @Override
    public void log(Level level, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten-parameter form. Eleven or more plain arguments reach log(Level, String, Object...),
        // which prints the same single line.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));
    }

    /**
     * Prints s formatted with objects by String.format; a malformed pattern throws
     * IllegalFormatException.
     */
    @Override
    public void printf(Level level, Marker marker, String s, Object... objects) {
        // printf(level, marker, "%d items", 4) writes "4 items". "{}" markers are not substituted
        // here, because String.format only knows % specifiers.
        System.out.println(String.format(s, objects));

    }

    /**
     * Same as the marker overload: one line, s formatted with objects.
     */
    @Override
    public void printf(Level level, String s, Object... objects) {
        // Level is not used, and the same String.format rules apply. printf(level, "%s-%s", "a")
        // throws a MissingFormatArgumentException before anything is printed.
        System.out.println(String.format(s, objects));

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
        // The throwable is handed back without being thrown. The caller must throw the returned
        // value itself, as in throw logger.throwing(e).
        return t;
    }

    /**
     * Every trace overload with a Marker prints what its counterpart without one prints, once. No
     * trace-level check is made, and isTraceEnabled returns true.
     */
    @Override
    public void trace(Marker marker, Message message) {
        System.out.println(message);

    }

    @Override
    public void trace(Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void trace(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void trace(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void trace(Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void trace(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void trace(Marker marker, Object o) {
        System.out.println(o);

    }

    @Override
    public void trace(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void trace(Marker marker, String s) {
        System.out.println(s);

    }

    @Override
    public void trace(Marker marker, String s, Object... objects) {
        System.out.println(format(s, objects));

    }

    @Override
    public void trace(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));
    }

    @Override
    public void trace(Marker marker, String s, Throwable throwable) {
        // trace(marker, "x {}", ex) resolves here over the one-Object form. The braces stay
        // literal, and the throwable's toString follows.
        System.out.println(s);
        System.out.println(throwable);
    }

    @Override
    public void trace(Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void trace(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void trace(Message message) {
        System.out.println(message);

    }

    @Override
    public void trace(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * The supplier is called; its message is printed.
     */
    @Override
    public void trace(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void trace(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void trace(CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void trace(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void trace(Object o) {
        System.out.println(o);

    }

    @Override
    public void trace(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    /**
     * Prints s once; all trace(String, ...) overloads put their parameters in its placeholders.
     */
    @Override
    public void trace(String s) {
        System.out.println(s);

    }

    @Override
    public void trace(String s, Object... objects) {
        // Receives an explicit Object[] or eleven or more plain parameters. Values fill the {}
        // markers in order, and values beyond the last marker do not appear in the text.
        System.out.println(format(s, objects));

    }

    /**
     * The suppliers are invoked and their values substituted.
     */
    @Override
    public void trace(String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void trace(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the value the Supplier gives.
     */
    @Override
    public void trace(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void trace(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void trace(Marker marker, String s, Object o) {
        // trace(marker, "id={}", 9) resolves here and prints id=9; the marker plays no part.
        System.out.println(format(s, o));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));

    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));
    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));
    }

    @Override
    public void trace(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        // Ten-parameter marker form. Beyond that, the varargs trace overload takes over with the
        // same single-line output.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));
    }

    /**
     * Prints s once with o in its placeholder.
     */
    @Override
    public void trace(String s, Object o) {
        System.out.println(format(s, o));
    }

    @Override
    public void trace(String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void trace(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void trace(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void trace(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        // Last fixed-arity trace(String, ...) form; the varargs overload handles anything longer
        // with the same one-line result.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    @Override
    public EntryMessage traceEntry() {
        // Returns null instead of an EntryMessage. Passing that result to traceExit(EntryMessage)
        // prints null, and calling a method on it throws NullPointerException.
        return null;
    }

    @Override
    public EntryMessage traceEntry(String s, Object... objects) {
        // Neither s nor objects is printed or kept; the arguments are discarded and null is
        // returned.
        return null;
    }

    @Override
    public EntryMessage traceEntry(Supplier<?>... supplier) {
        // The suppliers are never invoked here, unlike in the logging overloads that take
        // suppliers, so their side effects do not happen.
        return null;
    }

    @Override
    public EntryMessage traceEntry(String s, Supplier<?>... supplier) {
        // s is not formatted and the suppliers are not called; the result is null.
        return null;
    }

    @Override
    public EntryMessage traceEntry(Message message) {
        // The Message is neither printed nor wrapped, and null comes back in its place.
        return null;
    }

    /**
     * Empty, so traceExit() produces no output even after traceEntry().
     */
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

    @Override
    public void traceExit(EntryMessage entryMessage) {
        // The only traceExit form that prints. It writes the EntryMessage's toString, or null when
        // the value came from traceEntry here, since every traceEntry overload returns null.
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
     * The warn overloads with a Marker up to here print what their counterparts without one print,
     * once. The fixed-arity ones below print it twice.
     */
    @Override
    public void warn(Marker marker, Message message) {
        System.out.println(message);

    }

    @Override
    public void warn(Marker marker, Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    @Override
    public void warn(Marker marker, MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void warn(Marker marker, MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void warn(Marker marker, CharSequence charSequence) {
        System.out.println(charSequence);

    }

    @Override
    public void warn(Marker marker, CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    @Override
    public void warn(Marker marker, Object o) {
        System.out.println(o);

    }

    @Override
    public void warn(Marker marker, Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(throwable);

    }

    @Override
    public void warn(Marker marker, String s) {
        // warn(marker, s) prints s once, whereas warn(s) prints it twice, so adding a marker
        // changes the line count.
        System.out.println(s);

    }

    @Override
    public void warn(Marker marker, String s, Object... objects) {
        // This marker varargs form prints once, while warn(String, Object...) without a marker
        // prints twice.
        System.out.println(format(s, objects));

    }

    @Override
    public void warn(Marker marker, String s, Supplier<?>... supplier) {
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void warn(Marker marker, String s, Throwable throwable) {
        // warn(marker, s, throwable) prints s once, while warn(s, throwable) prints s twice before
        // the throwable.
        System.out.println(s);
        System.out.println(throwable);

    }

    @Override
    public void warn(Marker marker, Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));

    }

    @Override
    public void warn(Marker marker, Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    @Override
    public void warn(Message message) {
        // warn(Message) prints once, while warn(Object) prints twice even though a Message is an
        // Object. The static type at the call site decides, so warn((Object) msg) gives two lines.
        System.out.println(message);

    }

    @Override
    public void warn(Message message, Throwable throwable) {
        System.out.println(message);
        System.out.println(throwable);

    }

    /**
     * Invokes the MessageSupplier and prints its message once.
     */
    @Override
    public void warn(MessageSupplier messageSupplier) {
        System.out.println(LambdaUtil.get(messageSupplier));

    }

    @Override
    public void warn(MessageSupplier messageSupplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(messageSupplier));
        System.out.println(throwable);

    }

    @Override
    public void warn(CharSequence charSequence) {
        // warn(CharSequence) prints once, but a String argument resolves to warn(String), the more
        // specific type, which prints twice. A StringBuilder lands here and prints once.
        System.out.println(charSequence);

    }

    @Override
    public void warn(CharSequence charSequence, Throwable throwable) {
        System.out.println(charSequence);
        System.out.println(throwable);

    }

    /**
     * Two lines with the same toString. warn(42) writes 42 twice, because the int is boxed to
     * Integer and matches this Object overload.
     */
    @Override
    public void warn(Object o) {
        System.out.println(o);
        System.out.println(o);
    }

    /**
     * Prints o twice, then the throwable.
     */
    @Override
    public void warn(Object o, Throwable throwable) {
        System.out.println(o);
        System.out.println(o);
        System.out.println(throwable);
    }

    @Override
    public void warn(String s) {
        // Prints s twice with braces untouched, so warn("a={}") writes a={} on two lines.
        System.out.println(s);
        System.out.println(s);

    }

    /**
     * Prints s twice with objects substituted into its placeholders.
     */
    @Override
    public void warn(String s, Object... objects) {
        System.out.println(format(s, objects));
        System.out.println(format(s, objects));

    }

    @Override
    public void warn(String s, Supplier<?>... supplier) {
        // Each supplier is called once per line, so twice in all, and the two lines can differ.
        System.out.println(format(s, LambdaUtil.getAll(supplier)));
        System.out.println(format(s, LambdaUtil.getAll(supplier)));

    }

    @Override
    public void warn(String s, Throwable throwable) {
        System.out.println(s);
        System.out.println(s);
        System.out.println(throwable);

    }

    /**
     * Prints the supplier's value twice.
     */
    @Override
    public void warn(Supplier<?> supplier) {
        System.out.println(LambdaUtil.get(supplier));
        // This second get calls the supplier again instead of reusing the first value, so the two
        // lines differ whenever the supplier's result changes between calls.
        System.out.println(LambdaUtil.get(supplier));

    }

    /**
     * Prints the supplier's value twice, then the throwable.
     */
    @Override
    public void warn(Supplier<?> supplier, Throwable throwable) {
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(LambdaUtil.get(supplier));
        System.out.println(throwable);

    }

    /**
     * From here through the ten-parameter overload, s with the parameters substituted is printed
     * twice; the marker is not printed.
     */
    @Override
    public void warn(Marker marker, String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
        System.out.println(format(s, o, o1, o2));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
        System.out.println(format(s, o, o1, o2, o3));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
        System.out.println(format(s, o, o1, o2, o3, o4));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
        System.out.println(format(s, o, o1, o2, o3, o4, o5));

    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6));
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7));
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8));
    }

    @Override
    public void warn(Marker marker, String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));
        // Ten parameters, two lines. warn(Marker, String, Object...) handles eleven or more plain
        // arguments and prints only one line, so the count drops from two to one at that point.
        System.out.println(format(s, o, o1, o2, o3, o4, o5, o6, o7, o8, o9));
    }

    /**
     * This and the remaining warn(String, ...) overloads print s twice with the parameters
     * substituted.
     */
    @Override
    public void warn(String s, Object o) {
        System.out.println(format(s, o));
        System.out.println(format(s, o));

    }

    @Override
    public void warn(String s, Object o, Object o1) {
        System.out.println(format(s, o, o1));
        System.out.println(format(s, o, o1));
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2) {
        System.out.println(format(s, o, o1, o2));
        System.out.println(format(s, o, o1, o2));
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3) {
        System.out.println(format(s, o, o1, o2, o3));
        System.out.println(format(s, o, o1, o2, o3));
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3, Object o4) {
        System.out.println(format(s, o, o1, o2, o3, o4));
        System.out.println(format(s, o, o1, o2, o3, o4));
    }

    @Override
    public void warn(String s, Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
        System.out.println(format(s, o, o1, o2, o3, o4, o5));
    }

    @Override
    public void warn(String str, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
        System.out.println(format(str, obj1, obj2, obj3, obj4, obj5, obj6, obj7));
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8));
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9));
    }

    @Override
    public void warn(String string, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10) {
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
        // Ten parameters. An eleventh plain argument moves the call to warn(String, Object...),
        // which also prints twice.
        System.out.println(format(string, obj1, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10));
    }

    /**
     * s with each {} replaced by the next of objects, as the parameterised overloads document.
     */
    private static String format(String s, Object... objects) {
        // Every placeholder overload in the class goes through this one call, so a change to
        // substitution here changes all of them; printf is not affected, because it uses
        // String.format.
        return ParameterizedMessage.format(s, objects);
    }
}
