/*
 * Turns text lines into a list of runnable entries and runs them through a shared queue of pending
 * commands. parse trims each line and drops blank lines and '#' comments. It accepts a line only
 * when its first word is a key of the dispatcher's command map, and throws
 * IllegalArgumentException at the first line that is not. A CommandLine hands its stored text to
 * the dispatcher. A FunctionCall resolves a LazyFunction and pushes that function's entries onto
 * the front of the queue, limited by the remaining chain length. LazyFunction looks a location up
 * at most once and keeps the result.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.ArrayDeque;
import java.util.List;

import javax.annotation.Nullable;

public class CommandFunction
{
    /**
     * getCommands returns this same array, so callers share and can change the stored entries.
     */
    private final FunctionEntry[] commands;

    public CommandFunction(FunctionEntry[] entries)
    {
        this.commands = entries;
    }

    public FunctionEntry[] getCommands()
    {
        return this.commands;
    }

    /**
     * Example: the line "  say hi " is trimmed to "say hi", and "say" must be a key of the command
     * map. The lines "# note" and "" are skipped, and the first unknown command aborts the whole
     * parse.
     */
    public static CommandFunction parse(CommandExecutor sender, List<String> lines)
    {
        List<FunctionEntry> list = Lists.<FunctionEntry>newArrayListWithCapacity(lines.size());

        for (String s : lines)
        {
            String s1 = s.trim();

            if (!s1.startsWith("#") && !s1.isEmpty())
            {
                // With a limit of 2, parts[0] is only the command word; the arguments stay in s1,
                // which is what gets stored.
                String[] parts = s1.split(" ", 2);
                String s2 = parts[0];

                if (!sender.getCommandDispatcher().getCommandMap().containsKey(s2))
                {
                    // This runs before the single-slash check because "//x" also starts with "/"
                    // and would otherwise get the wrong hint.
                    if (s2.startsWith("//"))
                    {
                        throw new IllegalArgumentException("Unknown or invalid command \'" + s2 + "\' (if you intended to make a comment, " + "use \'#\' not \'//\')");
                    }

                    // The length test sends a bare "/" to the generic message, since there is
                    // nothing after the slash to suggest.
                    if (s2.startsWith("/") && s2.length() > 1)
                    {
                        throw new IllegalArgumentException("Unknown or invalid command \'" + s2 + "\' (did you mean \'" + s2.substring(1) + "\'? " + "Do not use a preceding forwards slash.)");
                    }

                    throw new IllegalArgumentException("Unknown or invalid command \'" + s2 + "\'");
                }

                // The whole trimmed line, arguments included, becomes the command text.
                list.add(new CommandLine(s1));
            }
        }

        return new CommandFunction(list.toArray(new FunctionEntry[list.size()]));
    }

    public static class CommandLine implements FunctionEntry
    {
        private final String command;

        public CommandLine(String commandIn)
        {
            this.command = commandIn;
        }

        @Override
        public void execute(CommandExecutor sender, CommandSource source, ArrayDeque<CommandExecutor.QueuedCommand> queue, int maxChainLength)
        {
            // The queue and chain length go unused here, and the dispatcher's int result is
            // dropped.
            sender.getCommandDispatcher().execute(source, this.command);
        }

        @Override
        public String toString()
        {
            return "/" + this.command;
        }
    }

    public static class FunctionCall implements FunctionEntry
    {
        private final LazyFunction function;

        /**
         * Wrapping a built function means resolve returns it with no lookup, because the location
         * stays null.
         */
        public FunctionCall(CommandFunction function)
        {
            this.function = new LazyFunction(function);
        }

        @Override
        public void execute(CommandExecutor sender, CommandSource source, ArrayDeque<CommandExecutor.QueuedCommand> queue, int maxChainLength)
        {
            // Null when a location lookup found nothing; in that case nothing is queued.
            CommandFunction commandfunction = this.function.resolve(sender);

            if (commandfunction != null)
            {
                FunctionEntry[] entries = commandfunction.getCommands();

                // Queue in reverse so the entries run in their original order, capped by the remaining chain length
                for (int i = Math.min(entries.length, maxChainLength - queue.size()) - 1; i >= 0; --i)
                {
                    // Example: 5 entries, maxChainLength 10 and queue size 7 give min(5, 3) = 3.
                    // Entries 2, 1, 0 are pushed in that order, leaving 0, 1, 2 at the front. When
                    // the queue is already at or over the limit, the bound is at most 0 and the
                    // loop adds nothing.
                    queue.addFirst(new CommandExecutor.QueuedCommand(sender, source, entries[i]));
                }
            }
        }

        @Override
        public String toString()
        {
            return "/function " + this.function;
        }
    }

    /**
     * One step of a function; an entry may push further work onto the shared queue it is given.
     */
    public static interface FunctionEntry
    {
        void execute(CommandExecutor sender, CommandSource source, ArrayDeque<CommandExecutor.QueuedCommand> queue, int maxChainLength);
    }

    public static class LazyFunction
    {
        /**
         * A single shared instance with a null location: resolve marks it resolved and always
         * returns null.
         */
        public static final LazyFunction EMPTY = new LazyFunction((ResourceLocation)null);
        @Nullable
        private final ResourceLocation location;
        /**
         * Set after the first resolve even when the lookup gave null, so a missing function is
         * never looked up again.
         */
        private boolean resolved;
        private CommandFunction function;

        public LazyFunction(@Nullable ResourceLocation functionIn)
        {
            this.location = functionIn;
        }

        public LazyFunction(CommandFunction commandFunction)
        {
            this.location = null;
            this.function = commandFunction;
        }

        @Nullable
        public CommandFunction resolve(CommandExecutor sender)
        {
            if (!this.resolved)
            {
                if (this.location != null)
                {
                    this.function = sender.getFunction(this.location);
                }

                this.resolved = true;
            }

            return this.function;
        }

        @Override
        public String toString()
        {
            // String.valueOf gives "null" when there is no location, including for instances built
            // from a CommandFunction.
            return String.valueOf((Object)this.location);
        }
    }
}
