import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Casi_polArquTest extends PolygonConstructionTest {
  public Casi_polArquTest() {
    super(new Casi_polArqu(), 440, 600);
    stopped = "50";
  }

  @Test public void drawsTheSidesAndTheClosingChord() throws Exception {
    start("50");
    assertEquals(3, number("total"));
    waitForTheEnd(10000);
    // the chord that closes 300° back to 360° is drawn after the button is given back
    AppletHost.waitForScreen("the closing chord", 3000, lienzo, img -> chords(img, 60, 5, 6));
    // and the sides from 0° to 300° are still there
    assertTrue(chords(AppletHost.screen(lienzo), 100, 0, 3));
  }

  @Test public void mistakesAreReported() throws Exception {
    start("95");
    assertEquals("No es la medida de un \u00e1ngulo agudo", info.getText());
    start("agudo");
    assertEquals("Incorrecto, no es un n\u00famero", info.getText());
    start("0");
    assertEquals("No es la medida de un \u00e1ngulo agudo", info.getText());
  }

  @Test public void theFirstSideOutlastsABusyScreen() throws Exception {
    input.setText("45");
    // the screen is busy past the first side's wait, so the clear that the button asked for comes late
    AppletHost.inItsTurn(new java.awt.event.ActionEvent(iniciar, java.awt.event.ActionEvent.ACTION_PERFORMED, ""), () -> {
      try { Thread.sleep(800); } catch (InterruptedException e) { }
      return null;
    });
    AppletHost.waitFor("two sides", 5000, () -> number("lados") <= number("total") - 2);
    assertTrue(chords(AppletHost.screen(lienzo), 90, 0, 1));
  }
}
