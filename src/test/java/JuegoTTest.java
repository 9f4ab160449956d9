/*
 * Exercises the defence game: iniciar moves a ship until para is set, the answer field then asks
 * for a height, a distance or an angle, and disparar fires the typed answer. The tests check that
 * a right answer scores, that a wrong one is followed by a bomb taking vida from 100 to 95, and
 * that a non-number is refused. They also check the score screen after terminar, the help and
 * calculator windows, and the colours of the controls.
 */
import java.awt.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JuegoTTest {
  juegoT j;
  AppletHost host;

  @Before public void setUp() throws Exception {
    j = new juegoT();
    host = new AppletHost(j, 720, 620);
  }

  @After public void tearDown() throws Exception {
    // Disposes of every window except the host's frame, such as help or calculator windows a test
    // opened, before the host closes.
    for (java.awt.Window w : java.awt.Window.getWindows()) if (w != host.frame) w.dispose();
    host.close();
  }

  /** Starts an attack and waits until the ship stops and the radar asks. */
  void attack() throws Exception {
    AppletHost.action(j.iniciar);
    assertEquals(1, j.pantalla);
    AppletHost.waitFor("the ship to stop", 20000, () -> j.para);
    assertTrue(j.disparar.isEnabled());
    // At the stop, the answer field shows the question held in falta.
    assertEquals(j.falta, j.defensa.getText());
  }

  void fire(String answer) throws Exception {
    j.defensa.setText(answer);
    AppletHost.action(j.disparar);
  }

  @Test public void aStartAfterAStopShowsOneSetOfControls() throws Exception {
    AppletHost.assertOneSetOfControlsAfterARestart(j, () -> j.iniciar);
  }

  @Test public void attackStopsTheShipAndTheTimeRuns() throws Exception {
    attack();
    assertTrue(j.xnave >= j.xparar);
    assertTrue(j.falta.equals("altura?") || j.falta.equals("distancia?") || j.falta.equals("\u00e1ngulo?"));
    int t = j.tiempo;
    AppletHost.waitFor("the time to run", 2000, () -> j.tiempo < t);
  }

  @Test public void rightAnswerHitsAndScores() throws Exception {
    attack();
    // caso chooses what is asked: up to 25 the height, up to 50 the distance, otherwise the angle;
    // for example, caso 30 sends the distance as the answer.
    fire("" + (j.caso <= 25 ? j.altura : j.caso <= 50 ? j.distancia : j.angulo));
    assertFalse(j.disparar.isEnabled());
    AppletHost.waitFor("the hit", 30000, () -> j.puntaje > 0);
    assertEquals(100, j.vida);
  }

  @Test public void wrongAnswerMissesAndTheShipBombsTheCastle() throws Exception {
    attack();
    // Respuesta is read before firing, because the status line later has to show it.
    String respuesta = j.Respuesta;
    // Sends an answer far off for the kind asked: a huge height or distance, or a tiny angle.
    fire(j.caso <= 50 ? "100000" : "0.001");
    AppletHost.waitFor("the answer", 30000, () -> host.status.equals("R/: " + respuesta));
    AppletHost.waitFor("the bomb", 30000, () -> j.vida == 95);
    assertEquals(0, j.puntaje);
  }

  @Test public void nonNumericAnswerAsksForANumber() throws Exception {
    attack();
    fire("mucho");
    assertEquals("Digite un n\u00famero v\u00e1lido", j.defensa.getText());
    assertTrue(j.disparar.isEnabled());
  }

  @Test public void finalizarShowsTheScore() throws Exception {
    AppletHost.action(j.iniciar);
    AppletHost.action(j.terminar);
    assertEquals(2, j.pantalla);
    // "Puntaje obtenido: 0" in white at (100, 300) on black, once the thread repaints
    AppletHost.waitForScreen("the score", 3000, j, img -> AppletHost.count(img, 100, 288, 100, 14, Color.white) > 30);
  }

  @Test public void helpAndCalculatorWindowsGiveTheirButtonsBack() throws Exception {
    AppletHost.assertDisabledWhileItsWindowIsOpen(j.ayuda, "Sobre el juego: historia, ayuda y dise\u00f1o");
    AppletHost.assertDisabledWhileItsWindowIsOpen(j.calculadora, "Calculadora");
  }

  @Test public void buttonLabelsAreReadableOnBlack() throws Exception {
    // the thread sets the three colours one after another
    AppletHost.waitFor("white on black, with black text in the answer field", 2000, () -> Color.black.equals(j.getBackground())
        && Color.white.equals(j.iniciar.getForeground()) && Color.black.equals(j.defensa.getForeground()));
  }
}
