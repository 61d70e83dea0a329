package cyterex.warnasmaliconverter;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
