/*
 * Runs the shared polygon-construction checks on poliArqui and adds two of its own. An angle of 60
 * draws three chords of 120° each, and "cuarenta", 50 and 95 are each refused with their message.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PoliArquiTest extends PolygonConstructionTest {
  public PoliArquiTest() {
    super(new poliArqui(), 600, 400);
  }

  @Test public void drawsThePolygonSideBySide() throws Exception {
    start("60");
    assertEquals("Parar construcci\u00f3n", iniciar.getLabel());
    waitForTheEnd(10000);
    assertTrue(chords(AppletHost.screen(lienzo), 120, 0, 3));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("cuarenta");
    assertEquals("Incorrecto, no es un n\u00famero", info.getText());
    start("50");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", info.getText());
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo de \u00c1rquimedes", info.getText());
    // boton stays at 1, the same value that marks the end of a construction.
    assertEquals(1, number("boton"));
  }
}
