/*
 * Runs the shared inverse-graph checks on GrafArcSen with arcsin as the reference, including the
 * rejection of 1.5 as outside its domain.
 */
import java.awt.Color;
import java.awt.event.MouseEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GrafArcSenTest extends InverseGrapherTest {
  public GrafArcSenTest() {
    super(new GrafArcSen(), 600, 0, Math::asin);
  }

  @Test public void plotsAndMarksThePreimageByEnterAndByAceptar() throws Exception {
    preimage("0.5", true);
    // arcsin(0.5) = π/6 ≈ 0.5236.
    assertValue("0.5", "arcsen(0.5) = 0.5236");
    preimage("-0.3", false);
    assertValue("-0.3", "arcsen(-0.3) = -0.30469");
  }

  @Test public void mistakesAreReported() throws Exception {
    assertMistakes("1.5", "Error, el dominio del arcoseno es [-1,1]");
  }

  @Test public void dragWhereArcsenDoesNotExistShowsNoPoint() throws Exception {
    preimage("0.5", false);
    Color guide = new Color(192, 192, 192);
    // x = 1.5 lies outside [-1, 1], where arcsin has no value, so a drag there must add no grey
    // guide pixels.
    int x = cx + (int) (1.5 * number("escalaX")), w = lienzo.getWidth(), h = lienzo.getHeight();
    int before = AppletHost.count(AppletHost.snapshot(lienzo), 0, 0, w, h, guide);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_PRESSED, x, cy);
    AppletHost.mouse(lienzo, MouseEvent.MOUSE_DRAGGED, x, cy);
    assertEquals(before, AppletHost.count(AppletHost.snapshot(lienzo), 0, 0, w, h, guide));
  }
}
