/*
 * FilenameFilter that accepts names fully matching the stored regex; the pattern is compiled again
 * on every accept call.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FilenameFilter {
  public final String regex;
  public PatternFileFilter(String regex) { this.regex = regex; }

  @Override
  public final boolean accept(File file, String name) {
    return Pattern.compile(this.regex).matcher(name).matches();
  }
}
