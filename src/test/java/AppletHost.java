import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The host's part for tests: a shown Frame holding the applet, a stub whose codebase is the
 * folder of the JNLP files and media, and init() and start() called as the host calls them.
 */
class AppletHost implements AppletStub, AppletContext {
  final Frame frame = new Frame();
  volatile String status = "";
  final Applet applet;

  AppletHost(Applet applet, int width, int height) throws Exception {
    this.applet = applet;
    applet.setStub(this);
    EventQueue.invokeAndWait(() -> {
      frame.setLayout(null);
      frame.add(applet);
      frame.setVisible(true);
      Insets in = frame.getInsets();
      frame.setSize(width + in.left + in.right, height + in.top + in.bottom);
      applet.setBounds(in.left, in.top, width, height);
    });
    // the host calls both on the event thread, with the applet shown
    EventQueue.invokeAndWait(() -> {
      applet.init();
      applet.validate();
      applet.start();
      applet.validate();
    });
    // a user's first click comes after the applet has painted
    Thread.sleep(300);
    flush();
  }

  void close() throws Exception {
    applet.stop();
    EventQueue.invokeAndWait(frame::dispose);
  }

  static void flush() throws Exception {
    EventQueue.invokeAndWait(() -> { });
  }

  static void post(java.awt.AWTEvent e) throws Exception {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    flush();
  }

  /** A press of a Button, or Enter in a TextField, as AWT delivers it. */
  static void action(Component c) throws Exception {
    post(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
  }

  /** Moves the scrollbar to the value, as a drag of its thumb does. */
  static void scroll(java.awt.Scrollbar s, int value) throws Exception {
    s.setValue(value);
    post(new java.awt.event.AdjustmentEvent(s, java.awt.event.AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
        java.awt.event.AdjustmentEvent.TRACK, value));
  }

  static void mouse(Component c, int id, int x, int y) throws Exception {
    post(mouseEvent(c, id, x, y));
  }

  static MouseEvent mouseEvent(Component c, int id, int x, int y) {
    return new MouseEvent(c, id, System.currentTimeMillis(),
        id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1);
  }

  static void waitFor(String what, long millis, BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (!done.getAsBoolean()) {
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  /** What the component draws, painted into an image of its size. */
  static BufferedImage snapshot(Component c) throws Exception {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> {
      Graphics g = img.getGraphics();
      c.paint(g);
      g.dispose();
    });
    return img;
  }

  /** The shown frame with this title, once it is shown. */
  static Frame window(String title) throws Exception {
    Frame[] found = new Frame[1];
    waitFor("window " + title, 5000, () -> {
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && f.getTitle().equals(title)) found[0] = f;
      return found[0] != null;
    });
    return found[0];
  }

  /** Gives focus to the window's first text component, then closes the window as its close box does. */
  static void closeAfterFocus(Frame f) throws Exception {
    Component text = f.getComponent(0);
    while (!(text instanceof java.awt.TextComponent)) text = ((java.awt.Container) text).getComponent(0);
    Component t = text;
    // asked again until it holds, as a window shown just before may still take the focus
    waitFor("focus in " + f.getTitle(), 5000, () -> {
      if (!t.isFocusOwner()) EventQueue.invokeLater(() -> { f.toFront(); t.requestFocus(); });
      return t.isFocusOwner();
    });
    post(new java.awt.event.WindowEvent(f, java.awt.event.WindowEvent.WINDOW_CLOSING));
  }

  /**
   * Presses the button, which opens the window of that title and stays disabled until the window
   * is closed as its close box does.
   */
  static void assertDisabledWhileItsWindowIsOpen(java.awt.Button b, String title) throws Exception {
    action(b);
    assertFalse(b.isEnabled());
    Frame f = window(title);
    closeAfterFocus(f);
    assertFalse(f.isShowing());
    assertTrue(b.isEnabled());
  }

  /**
   * Stops and starts the applet again, as the host does when its page is left and shown again,
   * and checks that it then shows one set of controls, the first of the new ones first.
   */
  static void assertOneSetOfControlsAfterARestart(Applet a, java.util.function.Supplier<Component> first) {
    int n = a.getComponentCount();
    a.stop();
    a.start();
    assertEquals(n, a.getComponentCount());
    assertTrue(a.getComponent(0) == first.get());
  }

  /**
   * Dispatches the event to its component as AWT does, and reads what it left in the same turn of
   * the event thread, before any paint that it asks for.
   */
  static <T> T inItsTurn(java.awt.AWTEvent e, java.util.function.Supplier<T> read) throws Exception {
    java.util.concurrent.atomic.AtomicReference<T> out = new java.util.concurrent.atomic.AtomicReference<>();
    EventQueue.invokeAndWait(() -> {
      ((Component) e.getSource()).dispatchEvent(e);
      out.set(read.get());
    });
    return out.get();
  }

  /**
   * Presses the button, then paints the component once before the host does, in the same turn of
   * the event thread, and gives the strings that paint draws.
   */
  static java.util.List<String> textsAfter(Component button, Component c) throws Exception {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    return inItsTurn(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""), () -> {
      java.util.List<String> out = new java.util.ArrayList<>();
      c.paint(new javax.swing.DebugGraphics(img.getGraphics()) {
        public void drawString(String s, int x, int y) {
          out.add(s);
          super.drawString(s, x, y);
        }
      });
      return out;
    });
  }

  /** How many pixels of this colour lie in the rectangle. */
  static int count(BufferedImage img, int x, int y, int w, int h, java.awt.Color color) {
    int n = 0;
    for (int i = Math.max(x, 0); i < Math.min(x + w, img.getWidth()); i++)
      for (int j = Math.max(y, 0); j < Math.min(y + h, img.getHeight()); j++)
        if (img.getRGB(i, j) == color.getRGB()) n++;
    return n;
  }

  /** The value of a field that several applets name alike. */
  static Object field(Object o, String name) {
    try {
      return o.getClass().getDeclaredField(name).get(o);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Waits until the paints asked for so far have run: AWT queues them at a low priority, after
   * every other event, so an event of that priority posted now runs after them.
   */
  static void paintsDone() throws Exception {
    java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
        new java.awt.event.InvocationEvent(AppletHost.class, java.awt.event.PaintEvent.UPDATE, done::countDown, null, false) { });
    assertTrue("timed out waiting for the paints", done.await(5, java.util.concurrent.TimeUnit.SECONDS));
  }

  /** What the component shows on the screen once the paints asked for so far have run. */
  static BufferedImage screen(Component c) throws Exception {
    paintsDone();
    Toolkit.getDefaultToolkit().sync();
    return new java.awt.Robot().createScreenCapture(new java.awt.Rectangle(c.getLocationOnScreen(), c.getSize()));
  }

  /** Waits until what the component shows on the screen passes the check. */
  static void waitForScreen(String what, long millis, Component c, java.util.function.Predicate<BufferedImage> shown) throws Exception {
    waitFor(what, millis, () -> {
      try {
        return shown.test(screen(c));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  /** Whether a pixel of this colour lies within two pixels of (x, y). */
  static boolean near(BufferedImage img, int x, int y, java.awt.Color color) {
    for (int i = x - 2; i <= x + 2; i++)
      for (int j = y - 2; j <= y + 2; j++)
        if (i >= 0 && j >= 0 && i < img.getWidth() && j < img.getHeight() && img.getRGB(i, j) == color.getRGB())
          return true;
    return false;
  }

  /**
   * Whether chords from..to-1 of stepDeg each, on the circle of radius r about (x0, y0) (screen y
   * down), are drawn in a colour whose red part is red: a pixel near the middle of each.
   */
  static boolean chordsDrawn(BufferedImage img, int x0, int y0, int r, double stepDeg, int from, int to, int red) {
    for (int k = from; k < to; k++) {
      double a = Math.toRadians(k * stepDeg), b = Math.toRadians((k + 1) * stepDeg);
      int x = x0 + (int) (r * (Math.cos(a) + Math.cos(b)) / 2), y = y0 + (int) (r * (Math.sin(a) + Math.sin(b)) / 2);
      boolean found = false;
      for (int i = x - 2; i <= x + 2; i++)
        for (int j = y - 2; j <= y + 2; j++)
          found |= new java.awt.Color(img.getRGB(i, j)).getRed() == red && img.getRGB(i, j) != -1;
      if (!found) return false;
    }
    return true;
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try {
      return new File("src/main/jnlp/").toURI().toURL();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext
  public AudioClip getAudioClip(URL url) {
    return new AudioClip() {
      public void play() { }
      public void loop() { }
      public void stop() { }
    };
  }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void showStatus(String status) { this.status = status; }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
