/*
 * Runs the shared polygon checks on Sen_CasiPol, with 50 as the angle that pararClears stops. It
 * then checks that 50 draws cos ß, sen ß and three chords of 100°, and that 95, a non-number and
 * -45 are refused.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Sen_CasiPolTest extends PolygonConstructionTest {
  public Sen_CasiPolTest() {
    super(new Sen_CasiPol(), 610, 400);
    stopped = "50";
  }

  @Test public void drawsThePolygonWithTheCosAndSenOfItsFirstSide() throws Exception {
    assertCosAndSenThenSides("50", 100);
  }

  @Test public void mistakesAreReported() throws Exception {
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo agudo", info.getText());
    start("x");
    assertEquals("Incorrecto, no es un n\u00famero", info.getText());
    start("-45");
    assertEquals("No es la medida de un \u00e1ngulo agudo", info.getText());
  }
}
