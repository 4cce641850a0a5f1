// Stand-in for the game's crash report (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport makeCrashReport(Throwable cause, String description) {
        return cause instanceof ReportedException ? ((ReportedException) cause).getCrashReport() : new CrashReport(description, cause);
    }

    public CrashReportCategory makeCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public Throwable getCrashCause() {
        return cause;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(description).append(": ").append(cause);
        for (CrashReportCategory category : categories) {
            sb.append('\n').append(category);
        }
        return sb.toString();
    }
}
