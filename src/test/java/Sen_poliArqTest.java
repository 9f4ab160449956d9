/*
 * Runs the shared polygon checks on Sen_poliArq. An angle of 60 draws the cos ß and sen ß segments
 * and then three chords of 120°, while 50 and a non-number are refused with their messages.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Sen_poliArqTest extends PolygonConstructionTest {
  public Sen_poliArqTest() {
    super(new Sen_poliArq(), 640, 400);
  }

  @Test public void drawsThePolygonWithTheCosAndSenOfItsFirstSide() throws Exception {
    assertCosAndSenThenSides("60", 120);
  }

  @Test public void mistakesAreReported() throws Exception {
    start("50");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", info.getText());
    start("x");
    assertEquals("Incorrecto, no es un n\u00famero", info.getText());
  }
}
