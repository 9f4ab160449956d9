/*
 * Drives the card-matching game through AppletHost: each test starts a game with iniciar, posts
 * mouse presses at the middles of cards laid out five to a row, and reads the game's public arrays
 * and flags. The tests check the deal, a pair that does not match, matching pairs played up to the
 * end of the game, the controls after a restart, and the help window. A card's partner is the card
 * whose colocar1 value differs from its own by exactly 10, and the helpers rely on this to pick
 * pairs.
 */
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JmemoriaTest {
  Jmemoria j;
  AppletHost host;

  @Before public void setUp() throws Exception {
    j = new Jmemoria();
    host = new AppletHost(j, 640, 420);
    AppletHost.action(j.iniciar);
  }

  @After public void tearDown() throws Exception {
    host.close();
  }

  /**
   * Cards sit in a grid of 5 columns, each 120 by 90 pixels, from an inset of 15, and the press
   * lands in a card's middle; cell 7 is column 2, row 1, so the press is at (15+240+60, 15+90+45)
   * = (315, 150).
   */
  MouseEvent press(int cell) {
    return AppletHost.mouseEvent(j, MouseEvent.MOUSE_PRESSED, 15 + 120 * (cell % 5) + 60, 15 + 90 * (cell / 5) + 45);
  }

  void click(int cell) throws Exception {
    AppletHost.post(press(cell));
  }

  /**
   * Searches all 20 cells for the one whose colocar1 value is 10 apart from this cell's, and fails
   * the test if there is none.
   */
  int partner(int cell) {
    for (int i = 0; i < 20; i++)
      if (Math.abs(j.colocar1[i] - j.colocar1[cell]) == 10) return i;
    throw new AssertionError();
  }

  void waitTurnedBack() throws Exception {
    AppletHost.waitFor("the cards to turn back", 10000, () -> j.carta1 == -1 && j.carta2 == -1);
  }

  @Test public void dealsTenPairsOfIdentities() throws Exception {
    assertTrue(j.iniciojuego);
    for (int i = 0; i < 20; i++) {
      int p = partner(i);
      // The smaller of the two colocar1 values indexes seleccionNivel1 to give the pair's
      // identity, and one card must show that identity's A text while the other shows its B text.
      int identity = j.seleccionNivel1[Math.min(j.colocar1[i], j.colocar1[p])];
      String a = j.listaAnivel1[identity], b = j.listaBnivel1[identity];
      assertTrue(j.listacolocar1[i].equals(a) ? j.listacolocar1[p].equals(b) : j.listacolocar1[i].equals(b) && j.listacolocar1[p].equals(a));
    }
  }

  @Test public void aStartAfterAStopShowsOneSetOfControls() throws Exception {
    AppletHost.assertOneSetOfControlsAfterARestart(j, () -> j.iniciar);
  }

  @Test public void nonMatchingPairTurnsBack() throws Exception {
    // Picks a second card that is not the first card's partner: card 1, or card 2 when card 1 is
    // the partner.
    int other = partner(0) == 1 ? 2 : 1;
    click(0);
    // read in the click's own turn of the event thread: the paint that it asks for shows the
    // pair once and turns it back, also when the game's 500 ms tick comes before that paint
    assertEquals(other, (int) AppletHost.inItsTurn(press(other), () -> {
      try { Thread.sleep(600); } catch (InterruptedException e) { }
      return j.carta2;
    }));
    waitTurnedBack();
    // Neither card stays marked as seen.
    assertEquals(0, j.cartasvistas[0] + j.cartasvistas[other]);
    assertEquals(0, j.puntaje);
  }

  @Test public void matchingPairsScoreAndAFullGameEnds() throws Exception {
    click(0);
    click(partner(0));
    assertEquals("Muy bien", host.status);
    assertEquals(1, j.cartasvistas[0]);
    assertTrue(j.puntaje >= 1);
    // Cards already matched are skipped, and both turned cards must be cleared before each new
    // pair is clicked.
    for (int i = 1; i < 20; i++) {
      if (j.cartasvistas[i] == 1) continue;
      waitTurnedBack();
      click(i);
      click(partner(i));
    }
    AppletHost.waitFor("the end of the game", 5000, () -> j.finalizo == 1);
    assertTrue(j.mensaje.startsWith("Felicidades"));
  }

  @Test public void ayudaIsDisabledUntilItsWindowCloses() throws Exception {
    AppletHost.assertDisabledWhileItsWindowIsOpen(j.ayuda, "Sobre el juego: ayuda y dise\u00f1o");
  }
}
