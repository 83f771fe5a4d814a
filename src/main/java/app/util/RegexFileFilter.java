/*
 * Accepts a file name only when the whole name matches the regex, not just part of it; the file
 * argument is ignored.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class RegexFileFilter implements FilenameFilter {
    public final String regex;
    public RegexFileFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public final boolean accept(File file, String name) {
        return Pattern.compile(this.regex).matcher(name).matches();
    }
}
