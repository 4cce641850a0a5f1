// Stand-in for the game's section profiler: keeps the stack of open sections (host class missing from the first commit).
package app.render;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    public void startSection(String name) {
        sections.push(name);
    }

    public void endSection() {
        sections.poll();
    }

    public void endStartSection(String name) {
        endSection();
        startSection(name);
    }
}
