/*
 * Tests reparar's question about an angle ß in a quadrant. The question is drawn in white, and
 * iniciarvariablesr draws new lots that must cover four quadrants over 400 calls. The house is
 * drawn at (xcasa, ycasa) for a probabilidadr of 90 but not of 10. An answer typed into rmirador
 * and sent with raceptar counts as right 0.05 above rangulo and wrong 0.2 above, while a
 * non-number leaves the button enabled.
 */
import java.awt.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RepararTest {
  reparar r;
  AppletHost host;

  @Before public void setUp() throws Exception {
    r = new reparar();
    host = new AppletHost(r, 600, 450);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  void answer(String text) throws Exception {
    r.rmirador.setText(text);
    AppletHost.action(r.raceptar);
  }

  @Test public void showsTheQuestionAboutBeta() throws Exception {
    assertTrue(r.pregunta.startsWith("Si \u00df esta en el " + r.cuadrante + " y "));
    assertTrue("question text drawn", AppletHost.count(AppletHost.screen(r), 10, 55, 290, 20, Color.white) > 100);
  }

  @Test public void questionsComeFromAllFourQuadrants() throws Exception {
    java.util.Set<String> quadrants = new java.util.HashSet<>();
    // Each call draws a new question, and four distinct quadrant names must appear among the 400
    // draws.
    for (int i = 0; i < 400; i++) {
      r.iniciarvariablesr();
      quadrants.add(r.cuadrante);
    }
    assertEquals(4, quadrants.size());
  }

  @Test public void theHouseStandsWhereAndWhenItWasDrawnLots() throws Exception {
    Color house = new Color(150, 150, 0);
    r.xcasa = 150;
    r.ycasa = 200;
    // At probabilidadr 10, no pixel in the house colour may appear anywhere in the 600 by 450
    // applet.
    r.probabilidadr = 10;
    r.repaint();
    assertEquals(0, AppletHost.count(AppletHost.screen(r), 0, 0, 600, 450, house));
    r.probabilidadr = 90;
    r.repaint();
    assertTrue(AppletHost.near(AppletHost.screen(r), 150, 200, house));
  }

  @Test public void rightAnswerIsRecorded() throws Exception {
    // An answer 0.05 above the expected angle still counts as right.
    answer("" + (r.rangulo + 0.05));
    assertTrue(r.rrrespuesta);
    // raceptar is disabled after a right or a wrong answer.
    assertFalse(r.raceptar.isEnabled());
  }

  @Test public void wrongAnswerIsRecorded() throws Exception {
    answer("" + (r.rangulo + 0.2));
    assertFalse(r.rrrespuesta);
    assertFalse(r.raceptar.isEnabled());
  }

  @Test public void nonNumericAnswerAsksForANumber() throws Exception {
    answer("ciento veinte");
    assertEquals("Digite un n\u00famero v\u00e1lido", r.rmirador.getText());
    assertTrue(r.raceptar.isEnabled());
  }
}
