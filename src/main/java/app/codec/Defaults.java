package app.codec;

public class Defaults {

  public static String label = "";

  public static double DEFAULT_RATIO = 0.0;
}
