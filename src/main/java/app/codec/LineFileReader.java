package app.codec;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public final class LineFileReader {
  public static String[] readLines(String fileName) {

    ArrayList<String> list = new ArrayList();

    try (FileReader fileReader = new FileReader(fileName);
        BufferedReader br = new BufferedReader(fileReader)) {

      String line = br.readLine();
      while (line != null) {
        line =
            new String(
                line.getBytes(),
                StringDecoder.decodeShiftString("", (short) IntMixOps.mix(RandomSource.nextInt(), -15626)));
        list.add(line);

        line = br.readLine();
      }

    } catch (Exception e) {
      return null;
    }

    list.trimToSize();

    String retorno[] = new String[list.size()];
    list.toArray(retorno);

    return retorno;
  }
}
