/*
 * Animates how the sine graph arises from the unit circle: a background thread turns a ray on a
 * circle drawn left of the origin and, on each tick while running, replots sen(x) over [0, angle]
 * so the curve grows with the angle. Plotting runs through graf, which parses an expression with a
 * JEP evaluator, reads the interval text in LeaIntervalo and stores sampled (x, y) pairs into the
 * next slot of fun. The canvas regionGraf then draws axes, circle and all slots through Graficar
 * and overlays drag coordinates with DibujarPuntos. The scrollbars set a shared pixels-per-unit
 * scale, and the synchronized methods keep the single evaluator and the slot arrays consistent
 * between the animation thread and AWT painting and events.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Vector;

import org.nfunk.jep.JEP;
import org.nfunk.jep.function.Angle;
import org.nfunk.jep.function.ArcSine;
import org.nfunk.jep.function.ArcSineH;
import org.nfunk.jep.function.Sine;
import org.nfunk.jep.function.SineH;
import org.nfunk.jep.function.SquareRoot;
import org.nfunk.jep.type.Complex;

/**
 * The applet is itself the Runnable for the animation thread, and the nested canvas, panel and
 * frame reach its fields directly through their applet reference.
 */
public class GrafSen extends Applet implements Runnable {

	panelbotones panel = new panelbotones(this);
	regionGraf lienzo = new regionGraf(this);
	Panel displayPanel = new Panel();
	Font ft7 = new Font("Verdana", Font.PLAIN, 7);
	Font ft12 = new Font("Verdana", Font.PLAIN, 12);
	Font ft10 = new Font("Verdana", Font.PLAIN, 10);
	Font ft16 = new Font("Verdana", Font.PLAIN, 16);
	int numfs = 20; // # máximo de funciones
	/**
	 * Starts at -1 in init; graf increments it before storing, so the first stored plot lands in
	 * slot 0, and the removal paths step it back.
	 */
	int numfun; // índice de la función actual
	/**
	 * Each Vector holds Double values interleaved as x, y, x, y, ..., so its size is twice the
	 * point count; an empty Vector draws nothing.
	 */
	Vector fun[]; // Vector que contiene los valores a graficar
	/**
	 * Pixels per unit: a world point (x, y) is drawn at (x0 + escalaX*x, y0 - escalaY*y), and both
	 * scrollbars keep escalaX equal to escalaY.
	 */
	double escalaX = 30.0; // Factor multiplicativo para dibujar
	double escalaY = 30.0;
	int anchoApplet; // dimensiones del Applet
	int altoApplet;
	int altoDeZonaDeGraficacion;
	int anchoRegionGraf;
	int x0; // coordenado de (0,0)
	int y0;
	double paso; // ancho de rebanada
	String Lafun, funi, funi1;
	double val, varx, imgValy;
	int cx, cy; // Coordenadas del cursor
	double xmin, xmax; // extremos para la graficación
	double aux, xmin1, xmax1, xmin2, xmax2;
	// para animación
	double anng = 0.0;
	Thread runner;
	/**
	 * Set by action to start the animation and cleared by run after a full turn; Graficar draws
	 * the red sine segments only while it is true.
	 */
	boolean inicioo = false; // para inicializar el círculo
	private Msg f;
	/**
	 * Indexed by slot number in Graficar; init fills entries 0 to 19 of the 22.
	 */
	Color color[] = new Color[numfs + 2];
	boolean DominioCorrecto = false;
	boolean ok = true; // control para la entrada de la función y del dominio
	boolean mouseEntra = false; // control del arrastre del ratón
	boolean ErrorLecturaIntervalo, ErrorEnExpresion;
	private JEP miEvaluador;
	Complex valC; // número complejo
	Scrollbar hScroll, vScroll;
	/**
	 * true means the left end is open and is drawn as a hollow circle, false means closed and
	 * drawn filled; LeaIntervalo sets it from the leading bracket, '[' giving false and ']' giving
	 * true.
	 */
	boolean izqEstado[] = new boolean[numfs]; // [ ó ] para x de entrada
	/**
	 * Same convention for the right end: a trailing ']' gives false (closed) and a trailing '['
	 * gives true (open).
	 */
	boolean derEstado[] = new boolean[numfs]; // [ ó ] para x de salida
	double xmaxs[] = new double[numfs]; // vector con las xs máximas
	double xmins[] = new double[numfs]; // vector con las xs mínimas
	String lafun[] = new String[numfs]; // vector con las funciones a
										// graficar
	boolean ArrastraMouse = false; // true si el ratón está en la gráfica

	public void init() {
		setBackground(new Color(219, 219, 219));
		panel.setBackground(new Color(0, 128, 128));
		// numfs is reset before fun is sized; the boolean, double and String arrays were already
		// allocated with the same 20 entries by their field initializers.
		numfs = 20;
		fun = new Vector[numfs];
		numfun = -1;
		for (int i = 0; i < numfs; i++) {
			fun[i] = new Vector(1);
			izqEstado[i] = true;
			derEstado[i] = true; // [ ó ] para x de salida
			xmaxs[i] = 0.0; // vector con las xs máximas
			xmins[i] = 0.0; // vector con las xs mínimas
			lafun[i] = "x-sen(x)"; // vector con las funciones a graficar
		}
		ErrorLecturaIntervalo = false;
		ErrorEnExpresion = false;
		// During the animation slot 1 holds the growing curve on most ticks, so color[1] is its
		// usual colour.
		color[0] = new Color(0, 0, 217);
		color[2] = new Color(0, 0, 0);
		color[1] = new Color(58, 132, 222);
		color[3] = new Color(0, 0, 255);
		color[4] = new Color(255, 80, 255);
		color[5] = new Color(20, 79, 32);
		color[6] = new Color(90, 132, 132);
		color[7] = new Color(119, 119, 0);
		color[8] = new Color(255, 70, 60);
		color[9] = new Color(70, 70, 255);
		color[10] = new Color(163, 178, 217);
		color[11] = new Color(70, 40, 0);
		color[12] = new Color(158, 132, 222);
		color[13] = new Color(0, 10, 255);
		color[14] = new Color(255, 10, 255);
		color[15] = new Color(10, 79, 32);
		color[16] = new Color(30, 132, 132);
		color[17] = new Color(119, 119, 0);
		color[18] = new Color(255, 40, 0);
		color[19] = new Color(70, 170, 255);

		// 80 pixels per unit matches the scrollbar starting values set below.
		escalaX = 80;
		escalaY = 80;
		Lafun = "x-sen(x)";
		lafun[0] = "x-sen(x)";
		lafun[1] = "x-sen(x)";
		funi = Lafun;
		funi1 = Lafun;
		xmin = -2;
		xmax = 2;
		xmaxs[0] = xmaxs[1] = xmax;
		xmins[0] = xmins[1] = xmin;
		aux = 1.0;
		escalaX = 80;
		escalaY = 80;
		valC = new Complex(0.0, 0.0);
		// The evaluator must exist before graf or DibujarPuntos call AsignarFuncion and Evaluar.
		iniciaEvaluador("x-sen(x)");
		anchoApplet = getSize().width;
		altoApplet = getSize().height;
		// The drawing area gets 70% of the applet height and the control panel 30%; for a
		// 400-pixel-high applet that is 280 and 120 pixels.
		altoDeZonaDeGraficacion = Math.round((70 * altoApplet) / 100);
		displayPanel.setLayout(new BorderLayout());
		displayPanel.add(lienzo, "Center");
		// Value 80, visible amount 1 and range 1 to 200.
		hScroll = new Scrollbar(Scrollbar.HORIZONTAL, 80, 1, 1, 200);
		displayPanel.add(hScroll, "South");
		vScroll = new Scrollbar(Scrollbar.VERTICAL, 120, 1, 1, 200);
		displayPanel.add(vScroll, "East");
		displayPanel.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
		panel.resize(anchoApplet - 10,
				Math.round((30 * altoApplet) / 100));
		vScroll.setBackground(new Color(182, 206, 252));
		hScroll.setBackground(new Color(182, 206, 252));
		panel.tfFuncion.setBackground(Color.white);
		panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
		panel.tfFuncion.setForeground(Color.black);
		panel.tfFuncion.setText(Lafun);
		panel.tfIntervalo.setBackground(Color.white);
		panel.tfIntervalo.setFont(new Font("Dialog", Font.PLAIN, 18));
		panel.tfIntervalo.setForeground(Color.black);
		// In LeaIntervalo's convention the leading '[' marks a closed left end and the trailing
		// '[' an open right end; run overwrites this text once the animation starts.
		panel.tfIntervalo.setText(" [-2, 2[   ");
		panel.btnGraficar.setBackground(new Color(219, 219, 200));
		panel.btnBorrar.setBackground(new Color(219, 219, 200));
		panel.btnAyuda.setBackground(new Color(219, 219, 200));
		setLayout(new BorderLayout(1, 1));
		add("Center", displayPanel);
		add("South", panel);

	}

	/**
	 * Each start creates a new animation thread.
	 */
	public void start() {
		lienzo.repaint();
		if (runner == null)
			;
		runner = new Thread(this);
		runner.start();
	}

	/**
	 * The thread is stopped and the reference cleared so the next start builds a fresh one.
	 */
	public void stop() {
		if (runner != null)
			;
		runner.stop();
		runner = null;
	}

	/**
	 * Sleeps the calling thread; an interrupt just ends the sleep early.
	 */
	public void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Runs forever on the animation thread, ticking every 200 ms through pause and repainting the
	 * canvas on every tick, whether the animation is active or not.
	 */
	public void run() {
		// Animando...
		while (true) {
			// Starting from numfun = -1, the first tick stores into slot 0, the second clears slot
			// 0 and stores into slot 1, and every later tick clears and refills slot 1. graf reads
			// the interval back from the text written here, so one growing curve is visible.
			if (inicioo) {
				// At 0.06 rad per tick a full turn takes about 105 ticks, roughly 21 seconds; the
				// last increment takes anng from about 6.24 to about 6.30.
				if (anng < 2 * Math.PI) {
					anng += 0.06;
					borrarf();
					// The full double is written, so the text can carry many digits from the
					// accumulated sum; Float.valueOf in LeaIntervalo still parses it.
					panel.tfIntervalo.setText(" [0, " + anng + "]   ");
					graf("sen(x)");
				} else {
					inicioo = false;
					anng = 0.0;
					panel.tfIntervalo.setText(" [0, 6.32]   ");
					graf("sen(x)");
					borrarf();
					panel.btnGraficar.enable();
				}
			}
			pause(200);
			lienzo.repaint();
		}

	}

	public Insets getInsets() {
		return new Insets(4, 4, 1, 2);
	}

	// scroll
	public boolean handleEvent(Event evt) {
		// Either scrollbar sets the one shared scale, while the other bar's thumb is not moved.
		// With range 1 to 200 and visible amount 1, scales run from 1 to 199 pixels per unit.
		if (evt.target instanceof Scrollbar) {
			if (evt.target == hScroll) {
				escalaX = hScroll.getValue();
				escalaY = escalaX;
				lienzo.repaint();
				return false;
			}
			if (evt.target == vScroll) {
				// The vertical bar is inverted. The initial value 120 gives 200 - 120 = 80,
				// matching the horizontal bar's 80.
				escalaY = 200 - vScroll.getValue();
				escalaX = escalaY;
				lienzo.repaint();
				return false;
			}
		}
		return super.handleEvent(evt);
	}

	/**
	 * Parses lafun1 and reads the interval text. Only when both succeed does it take the next slot
	 * (numfun + 1), record the expression and bounds there and sample it with LLenarVector;
	 * otherwise numfun and the slots stay as they were. Synchronized so the shared evaluator still
	 * holds this expression when LLenarVector samples it, since DibujarPuntos reparses under the
	 * same lock.
	 */
	public synchronized void graf(String lafun1)
	// grafica la función
	{
		Lafun = lafun1;
		AsignarFuncion(Lafun);
		ok = true;
		// LeaIntervalo writes izqEstado and derEstado at numfun + 1 before the increment below,
		// which is the same slot filled here.
		LeaIntervalo();
		if (!ErrorLecturaIntervalo && !ErrorEnExpresion) {
			numfun++;
			// Mantener las funciones en la lista
			lafun[numfun] = Lafun;
			xmaxs[numfun] = xmax;
			xmins[numfun] = xmin;
			LLenarVector(numfun % numfs);
			panel.info.setText("");
			panel.tfFuncion.setForeground(Color.black);
		} else if (ErrorEnExpresion) {
			panel.tfFuncion.setForeground(Color.red);
			panel.info.setText("Hay un error en la función");
		}
		lienzo.repaint();
	}

	/**
	 * Handles buttons and Enter in text fields; it returns true for every event, so none propagate
	 * further.
	 */
	public boolean action(Event evt, Object what) {
		if (evt.target == panel.btnAyuda)
		// muestra mensaje de ayuda
		{
			// Each click builds a new help frame, which Msg disposes when it is closed.
			f = new Msg(this, "Ayuda, comandos y operadores...");
			f.setBackground(new Color(255, 255, 204));
			TextArea textAreaPublico = new TextArea(information());
			textAreaPublico.setEditable(false);
			f.add(textAreaPublico);
			f.resize(500, 500);
			f.show();
			return true;
		}
		// grafica la función...
		if (evt.target == panel.btnGraficar || evt.target == panel.tfIntervalo
				|| evt.target == panel.tfFuncion) {
			inicioo = true;
			panel.btnGraficar.disable();
		}
		// Removes the newest slot and steps numfun back; with numfun at 0 or -1 it only clears
		// slot 0 and leaves numfun unchanged.
		if (evt.target == panel.btnBorrar) {
			if (numfun > 0) {
				Borrar(numfun % numfs);
				numfun--;
				lienzo.repaint();
			} else
				Borrar(0);
			lienzo.repaint();
		}
		return true;
	}

	/**
	 * Same removal as the Borrar branch of action, but synchronized so calls from the animation
	 * thread cannot interleave with graf or painting.
	 */
	public synchronized void borrarf() {
		// usada para el auto-demo
		if (numfun > 0) {
			Borrar(numfun % numfs);
			numfun--;
			lienzo.repaint();
		} else
			Borrar(0);
		lienzo.repaint();
	}

	/**
	 * Turns (x, y) by teta radians about (x0, y0) and truncates to ints. For teta = π/2, the point
	 * (x0 + 10, y0) gives xb = 10 and yb = 0, so nx = 0 and ny = -10, which is (x0, y0 - 10),
	 * straight above the centre.
	 */
	public int[] rotar(int x, int y, double teta, int x0, int y0)
	// rotación del punto x,y
	{
		int rotado[] = new int[2];
		int xb = x - x0;
		int yb = y - y0;
		double escala = 1.0;
		double nx = xb * Math.cos(teta) + yb * Math.sin(teta);
		// The sine term is negated. Since screen y grows downward, the point turns
		// counterclockwise on screen by teta around (x0, y0).
		double ny = -1 * xb * Math.sin(teta) + yb * Math.cos(teta);
		rotado[0] = (int) (escala * nx) + x0;
		rotado[1] = (int) ny + y0;
		return rotado;
	}

	/**
	 * The ray is 20 pixels longer than the radii. The two barb points start 10 pixels back from
	 * the tip and 10 pixels either side of a horizontal ray, then are rotated by angrad with rotar
	 * so the arrowhead follows the ray.
	 */
	public void dibuRayo(Graphics g, int x0, int y0, int rx, int ry,
			double angrad)
	// dibuja el rayo del círculo trigonométrico el cual corresponde a un punto
	// del eje x
	{
		double cosang = Math.cos(angrad);
		double sinang = Math.sin(angrad);
		int xe = (int) (cosang * (rx + 20.0)) + x0;
		// y is negated so positive angles point up on screen.
		int ye = (int) (-1 * sinang * (ry + 20.0)) + y0;
		g.drawLine(x0, y0, xe, ye);
		int cabeza1[] = rotar((x0 + (rx + 20) - 10), y0 - 10, angrad, x0, y0);
		g.drawLine(cabeza1[0], cabeza1[1], xe, ye);
		int cabeza2[] = rotar((x0 + (rx + 20) - 10), y0 + 10, angrad, x0, y0);
		g.drawLine(cabeza2[0], cabeza2[1], xe, ye);
	}

	/**
	 * Removes every space, then reads bracket, number, comma, number, bracket: " [0, 6.32]   "
	 * becomes "[0,6.32]", giving xmin = 0, xmax = 6.32 and both ends closed. A missing end
	 * bracket, an unparseable number or xmin > xmax sets ErrorLecturaIntervalo, paints the field
	 * red and writes to info. It always returns false, so callers read the flag.
	 */
	boolean LeaIntervalo()
	// lee los intervalos de la función...
	{
		int Ninicial = 1;
		int Nfinal = 0;
		String cad = panel.tfIntervalo.getText();
		String st1 = "";
		String st2 = "";
		String st3 = "";
		int puntofinal = 1;
		ErrorLecturaIntervalo = false;
		int indice;
		// The bracket states are written for the slot graf will fill next: slot 0 before any plot,
		// numfun + 1 after.
		if (numfun < 0)
			indice = 0;
		else
			indice = numfun + 1;
		for (int i = 0; i < cad.length(); i++)
			if (cad.charAt(i) != ' ')
				st1 = st1 + cad.charAt(i);
 
		if (st1.charAt(0) == '[' || st1.charAt(0) == ']') {
			Ninicial = 1;
			if (st1.charAt(0) == '[')
				izqEstado[indice] = false;
			else
				izqEstado[indice] = true;
		} else
			Ninicial = 0;
		int l;
		l = st1.length();
		// A closing bracket only counts when the text also began with one; otherwise Nfinal stays
		// 0 and the text is rejected.
		if (st1.charAt(l - 1) == ']' || st1.charAt(st1.length() - 1) == '[')
			if (Ninicial == 1) {
				Nfinal = 1;
				if (st1.charAt(st1.length() - 1) == ']')
					derEstado[indice] = false;
				else
					derEstado[indice] = true;
			} else
				Nfinal = 0;
		int coma = st1.indexOf(",");
		// st2 runs from after the comma to before the last character and st3 from after the first
		// character up to the comma, so the brackets are cut off both numbers.
		st2 = st1.substring(coma + 1, st1.length() - 1);
		st3 = st1.substring(1, coma);
		if (coma == -1)
			Nfinal = 0;
		if (Nfinal == 1 && !st1.equals(""))
			try {
				// obtener el dominio...
				Float xmax_ = Float.valueOf(st2);
				xmax = xmax_.floatValue();
				xmax_ = Float.valueOf(st3);
				xmin = xmax_.floatValue();
				ErrorLecturaIntervalo = false;
				panel.info.setText("");
				panel.tfIntervalo.setForeground(Color.black);
				if (xmin > xmax) {
					ErrorLecturaIntervalo = true;
					panel.tfIntervalo.setForeground(Color.red);
					panel.info.setText("Corregir el intervalo");
				}
			} catch (NumberFormatException nfe) {
				ErrorLecturaIntervalo = true;
				panel.tfIntervalo.setForeground(Color.red);
				panel.info.setText("Error en intervalo");
			}
		else {
			panel.tfIntervalo.setForeground(Color.red);
			panel.info.setText("Error en el intervalo");
			ErrorLecturaIntervalo = true;
		}
		return false;
	}

	/**
	 * Samples the evaluator's current expression once per pixel at the current scale and refills
	 * fun[i]. With escalaX = 80 on [0, 6.32], np = round(505.6) = 506 and xp runs from 0 to 504,
	 * so x goes from 0 to 6.3 in steps of 1/80. Later zooming rescales these points without
	 * resampling.
	 */
	void LLenarVector(int i) {
		int np = (int) Math.round(escalaX * Math.abs(xmax - xmin));
		fun[i].removeAllElements();
		fun[i].trimToSize();
		for (int xp = 0; xp < np - 1; xp++) {
			double x = xmin + xp / escalaX;
			double y = Evaluar(x);
			Double xd = new Double(x);
			Double yd = new Double(y);
			// getComplexValue evaluates again at the same x; points whose result has a nonzero
			// imaginary part are skipped, along with NaN and infinite values.
			valC = miEvaluador.getComplexValue();
			imgValy = Math.abs(valC.im()); // valor imaginario de la
											// función compleja
			// si no es un número indeterminado o infinito
			if (!Double.isNaN(y) && !Double.isInfinite(y) && imgValy == 0.0)
							{
				fun[i].addElement(xd);
				fun[i].addElement(yd);
			}
		}
		fun[i].trimToSize();
	}

	/**
	 * Empties a slot so Graficar draws nothing for it; the stored expression and bounds stay in
	 * lafun, xmins and xmaxs.
	 */
	synchronized void Borrar(int i) {
		fun[i].removeAllElements();
		fun[i].trimToSize();
	}

	/**
	 * Also draws every non-empty slot. The circle's centre is (x0 - 2*escalaX, y0 - escalaY) with
	 * a radius of one unit, so it sits left of the y axis and touches the x axis.
	 */
	synchronized void Graficar(Graphics g, int x0, int y0, int alto, int ancho)
	// Esta rutina dibuja los ejes y el círculo trigonométrico.
	{
		double paso2;
		double paso3;
		double paso4;
		double paso1;
		g.setColor(new Color(187, 187, 187));
		g.drawLine(x0, 10, x0, alto - 10);
		g.drawLine(10, y0, ancho - 20, y0);
		// --dibuja los ejes del Círculo Trigonométrico----
		g.drawLine((int) Math.round((x0 - 3 * escalaX - 2.0)),
				(int) Math.round((y0 - escalaY)),
				(int) Math.round((x0 - escalaX + 2.0)),
				(int) Math.round((y0 - escalaY)));
		g.drawLine((int) Math.round((x0 - 2 * escalaX)),
				Math.round((y0 + 2)),
				(int) Math.round((x0 - 2 * escalaX)),
				(int) Math.round((y0 - 2 * escalaY - 2.0)));
		// --dibuja el círculo trigonométrico---------
		g.drawOval((int) Math.round((x0 - 3 * escalaX)),
						(int) Math.round((y0 - 2 * escalaY)),
						(int) Math.round((2 * escalaX)),
						(int) Math.round((2 * escalaY)));
		// --dibuja la flecha
		dibuRayo(g, (int) Math.round((x0 - 2 * escalaX)),
				(int) Math.round((y0 - escalaY)), (int) escalaX,
				(int) escalaY, anng);
		// Ticks mark every unit in both directions, labelled on the positive side only; below 6
		// pixels per unit none are drawn.
		if (escalaX > 5) {
			// The bound counts the whole units that fit between the origin and the right margin;
			// each m is mirrored left of the origin.
			for (int m = 1; m < (ancho - 20 - x0) / escalaX; m++) {
				int xx1 = (int) Math.round((x0 + m * escalaX));
				int xx2 = (int) Math.round((x0 - m * escalaX));
				g.drawLine(xx1, y0 - 2, xx1, y0 + 2);
				g.drawLine(xx2, y0 - 2, xx2, y0 + 2);
				g.setColor(Color.gray);
				g.setFont(ft7);
				g.drawString("" + m, xx1 - 2, y0 + 9);
			}

		}
		if (escalaY > 5) {
			for (int m = 1; m < (y0 - 10.0) / escalaY; m++) {
				int yy1 = (int) Math.round((y0 - m * escalaY));
				int yy2 = (int) Math.round((y0 + m * escalaY));
				g.drawLine(x0 - 2, yy1, x0 + 2, yy1);
				g.drawLine(x0 - 2, yy2, x0 + 2, yy2);
				g.setColor(Color.gray);
				g.setFont(ft7);
				g.drawString("" + m, x0 - 9, yy1 + 3);
			}

		}
		g.setColor(new Color(128, 128, 128));
		g.drawLine(0, 0, ancho, 0);
		g.drawLine(0, 0, 0, alto);
		g.setColor(new Color(220, 220, 220));
		g.drawLine(0, alto, ancho, alto);
		g.drawLine(ancho, alto, ancho, 0);
		g.setFont(ft12);
		g.setColor(new Color(0, 100, 0));
		g.drawString("Círculo Trigonométrico",
				(int) Math.round(((x0 - 3 * escalaX) + 10)),
				(int) Math.round(((y0 - 2 * escalaY) - 10)));
		// Both red segments have length escalaY*sin(anng): one stands on the x axis at x = anng,
		// the other drops from the ray's point on the circle to the horizontal diameter, so the
		// same sine value shows on the graph and on the circle.
		if (inicioo) {
			int xr = (int) Math.round(escalaX * Math.cos(anng));
			int yr = (int) Math.round(escalaY * Math.sin(anng));
			g.setColor(Color.red);
			g.drawLine(x0 + (int) (escalaX * anng), y0, x0
					+ (int) (escalaX * anng), y0 - yr);
			// xb1 is the circle centre x0 - 2*escalaX plus escalaX*cos(anng), the x of the ray's
			// point on the circle.
			int xb1 = x0 - (int) Math.round(escalaX * (2 - Math.cos(anng)));
			g.drawLine(xb1, y0 - (int) Math.round(escalaY + escalaY
					* Math.sin(anng)), xb1, (int) Math.round((y0 - escalaY)));

		}

		// size > 2 means at least two stored points (four values); a slot with a single point is
		// drawn as a dot instead.
		for (int Nf = 0; Nf < numfs; Nf++)
			if (fun[Nf].size() > 2) { // Si hay más de un punto dibujar...
				g.setColor(color[Nf % numfs]);
				// k advances by two per pass (the loop step plus the k++ inside), reading the pair
				// at k and the next pair at k + 2 to draw one segment.
				for (int k = 0; k < fun[Nf].size() - 3; k++) {
					Double xx2 = (Double) fun[Nf].elementAt(k);
					Double yy2 = (Double) fun[Nf].elementAt(k + 1);
					Double xx3 = (Double) fun[Nf].elementAt(k + 2);
					Double yy3 = (Double) fun[Nf].elementAt(k + 3);
					paso1 = xx2.doubleValue();
					paso3 = xx3.doubleValue();
					paso2 = yy2.doubleValue();
					paso4 = yy3.doubleValue();
					k++;
					int xx = (int) Math.round(escalaX * paso1);
					int yy = (int) Math.round(escalaY * paso2);
					int xx1 = (int) Math.round(escalaX * paso3);
					int yy1 = (int) Math.round(escalaY * paso4);
					// dibuja el punto inicial y final: círculo hueco si el
					// extremo es abierto, círculo lleno si es cerrado.
					if (k == 1)
						if (izqEstado[Nf])
							g.drawOval(x0 + xx - 2, y0 - yy - 2, 4, 4);
						else
							g.fillOval(x0 + xx - 2, y0 - yy - 2, 4, 4);
					// After the inner k++ the first segment has k = 1 and the last has k = size -
					// 3; for 8 values the passes use k = 1, 3 and 5, and 5 = 8 - 3 marks the last.
					if (k == fun[Nf].size() - 3)
						if (derEstado[Nf])
							g.drawOval(x0 + xx1 - 2, y0 - yy1 - 2, 4, 4);
						else
							g.fillOval(x0 + xx1 - 2, y0 - yy1 - 2, 4, 4);
					// el siguiente if evita dibujar un recta cuando el
					// programa detecta 2 asíntotas verticales.
					if (Math.sqrt((xx - xx1) * (xx - xx1)
							+ (yy1 - yy) * (yy1 - yy)) < altoApplet / 4)
						g.drawLine(x0 + xx, y0 - yy, x0 + xx1, y0 - yy1);
				}

			} else if (fun[Nf].size() == 2) {
				// A lone point gets a 2-pixel dot with no end markers.
				double xx = ((Double) fun[Nf].elementAt(0)).doubleValue();
				double yy = ((Double) fun[Nf].elementAt(1)).doubleValue();
				int px = (int) Math.round((xx * escalaX + x0));
				int py = y0 - (int) Math.round(yy * escalaY);
				g.fillOval(px-1,py-1,2,2);

			}

	}

	double cortar(double x)
	// Esta rutina corta en dos cifras un número real para ser utilizada en los
	// cálculos
	{
		// Rounds half up to two decimals: 1.23456 gives round(123.456) = 123, then 1.23.
		double valorR = Math.round(100 * x);
		valorR /= 100;
		return valorR;
	}

	/**
	 * Shows the values of the two newest stored expressions at the dragged x: slots numfun - 1 and
	 * numfun, or slot 0 for both while numfun is 0 or below. Each is reparsed into the shared
	 * evaluator before evaluating, so afterwards the evaluator holds one of these; graf reparses
	 * before sampling, and the shared lock keeps the two apart.
	 */
	synchronized void DibujarPuntos(Graphics g, int xi, int yi) {
		if (numfun > 0) {
			xmin1 = xmins[numfun - 1];
			xmax1 = xmaxs[numfun - 1];
			xmin2 = xmins[numfun];
			xmax2 = xmaxs[numfun];
			funi = lafun[numfun - 1];
			funi1 = lafun[numfun];
		} else {
			xmin1 = xmins[0];
			xmax1 = xmaxs[0];
			xmin2 = xmins[0];
			xmax2 = xmaxs[0];
			funi = lafun[0];
			funi1 = lafun[0];
		}
		if (ArrastraMouse) {
			double valorx = 0;
			// Only the cursor x is used: xs is its pixel offset from the origin; with escalaX = 80
			// and the cursor 40 pixels right of xi, valorx = 0.5.
			int xs = cx - xi;
			valorx = xs / escalaX;
			// The bounds are strict, so no readout appears exactly at a domain end; with numfun at
			// 0 or -1 both blocks use slot 0 and draw the same point twice.
			if (valorx > xmin1 && valorx < xmax1) {
				AsignarFuncion(funi);
				double valory = Evaluar(valorx);
				g.setFont(ft10);
				int xx = (int) Math.round((valory * escalaY));
				g.fillOval((xi + xs - 2), ((yi - xx) - 2), 4, 4);
				g.setColor(new Color(192, 192, 192));
				g.drawLine((xi + xs), yi - 0, (xi + xs), (yi - xx));
				g.drawLine((xi + xs), (yi - xx), xi + 0, (yi - xx));
				g.setColor(Color.black);
				int k = 10;
				int b = -28;
				// k puts the x label below the axis for positive y and above it for negative y; b
				// puts the y label left of the axis, or right of it when x is negative.
				if (valory < 0)
					k = -5;
				if (valorx < 0)
					b = 5;
				g.drawString(""+cortar(valorx), (xi + xs - 12),yi + k);
				g.drawString(""+cortar(valory),(xi + b),((yi - xx) + 4));
			}
			if (valorx > xmin2 && valorx < xmax2) {
				AsignarFuncion(funi1);
				double valory = Evaluar(valorx);
				g.setFont(ft10);
				int xx = (int) Math.round((valory * escalaY));
				g.fillOval((xi + xs - 2), ((yi - xx) - 2), 4, 4);
				g.setColor(new Color(192, 192, 192));
				g.drawLine((xi + xs), yi - 0, (xi + xs), (yi - xx));
				g.drawLine((xi + xs), (yi - xx), xi + 0, (yi - xx));
				g.setColor(Color.black);
				int k = 10;
				int b = -28;
				if (valory < 0)
					k = -5;
				if (valorx < 0)
					b = 5;
				g.drawString(""+cortar(valorx), (xi + xs - 12),yi + k);
				g.drawString(""+cortar(valory),(xi + b),((yi - xx) + 4));
			}
		}
	}

	/**
	 * Holds no drawing state beyond its off-screen buffer and writes the drag position straight
	 * into the applet's cx, cy and ArrastraMouse.
	 */
	static class regionGraf extends Canvas {

		private Image buffer;
		private Graphics gbuffer;
		private final GrafSen applet;

		regionGraf(GrafSen applet) {
			this.applet = applet;
		}

		/**
		 * Skips the default background clear and paints directly, since paint draws a full
		 * buffered image over the canvas.
		 */
		public void update(Graphics g) {
			paint(g);
		}

		/**
		 * Each drag event stores the cursor and repaints so the readout follows the mouse.
		 */
		public boolean mouseDrag(Event evt, int x, int y) {
			applet.ArrastraMouse = true;
			applet.cx = x;
			applet.cy = y;
			repaint();
			return true;
		}

		/**
		 * Releasing clears the readout on the next paint.
		 */
		public boolean mouseUp(Event evt, int x, int y) {
			applet.ArrastraMouse = false;
			applet.cx = 0;
			applet.cy = 0;
			repaint();
			return true;
		}

		/**
		 * A new image the size of the whole applet is created on every paint, drawn into, then
		 * copied to the screen in one step. The origin sits 140 pixels left of the horizontal
		 * centre, and the circle is drawn to its left.
		 */
		public void paint(Graphics g)
		// para dibujar en el doble buffer y luego en la pantalla
		{
			int xf = applet.anchoApplet;
			int yf = applet.altoApplet;
			buffer = createImage(xf, yf);
			gbuffer = buffer.getGraphics();
			// Dibuja los punto en la zona de graficación
			int xi = applet.anchoApplet/2 -140 ;
			int yi = applet.altoApplet / 2;
			this.setBackground(Color.white);
			applet.Graficar(gbuffer, xi, yi, yf, xf);
			// Runs after Graficar so the readout is drawn over the axes and curves.
			applet.DibujarPuntos(gbuffer, xi, yi);
			g.drawImage(buffer, 0, 0, null);
			gbuffer.dispose();
			applet.showStatus("Gráfica del Seno");
		}

	}

	// crea el evaluador de expresiones
	public void iniciaEvaluador(String s) {
		// Creates a fresh JEP parser with standard functions and constants, complex numbers with
		// i, Spanish aliases such as sen for sine and RAIZ for square root, and the variable x,
		// then parses s.
		miEvaluador = new JEP();
		miEvaluador.addStandardFunctions();
		miEvaluador.addStandardConstants();
		miEvaluador.addComplex(); // El número i es interpretado como la unidad imaginaria
		miEvaluador.addFunction("RAIZ", new SquareRoot());
		miEvaluador.addFunction("sen", new Sine());
		miEvaluador.addFunction("asen", new ArcSine());
		miEvaluador.addFunction("senh", new SineH());
		miEvaluador.addFunction("asenh", new ArcSineH());
		miEvaluador.addFunction("angulo", new Angle());
		// x is declared before the parse so expressions in x are accepted.
		miEvaluador.addVariable("x", 0.0);
		AsignarFuncion(s);
	}

	/**
	 * Parses f into the one shared evaluator, replacing the previous expression, and records in
	 * ErrorEnExpresion whether the parse failed; Evaluar then works on this expression.
	 */
	public void AsignarFuncion(String f) {
		miEvaluador.parseExpression(f);
		ErrorEnExpresion = miEvaluador.hasError();
	}

	// dada X retorna Y
	public double Evaluar(double x) {
		double y = 0;
		miEvaluador.addVariable("x", x);
		y = miEvaluador.getValue();
		return y;
	}

	/**
	 * Only lb, btnGraficar, lb2, info and lb3 are added to this panel; the two text fields hold
	 * the function and interval text that init writes and LeaIntervalo reads.
	 */
	static class panelbotones extends Panel {

		TextField tfIntervalo;
		TextField tfFuncion;
		Label info;
		Button btnGraficar;
		Button btnBorrar;
		Button btnAyuda;
		GridBagLayout gridbag;
		GridBagConstraints restr;
		private final GrafSen applet;

		/**
		 * Sets cell position, span and weights on a shared constraints object, which can be reused
		 * for every component because setConstraints stores a copy.
		 */
		void deRestr(GridBagConstraints r, int fx, int fy, int anx, int any,
				int wx, int wy) {
			r.gridx = fx;
			r.gridy = fy;
			r.gridwidth = anx;
			r.gridheight = any;
			r.weightx = wx;
			r.weighty = wy;
		}

		panelbotones(GrafSen applet) {
			this.applet = applet;
			tfIntervalo = new TextField("", 5);
			tfFuncion = new TextField("", 20);
			gridbag = new GridBagLayout();
			restr = new GridBagConstraints();
			setLayout(gridbag);
			deRestr(restr, 0, 0, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			Label lb = new Label("Relación entre el Círculo Trigonométrico y la Gráfica del Seno",
					Label.CENTER);
			gridbag.setConstraints(lb, restr);
			lb.setForeground(new Color(176, 255, 255));
			add(lb);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(tfIntervalo, restr);
			deRestr(restr, 0, 1, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.WEST;
			btnGraficar = new Button("Iniciar interactividad");
			gridbag.setConstraints(btnGraficar, restr);
			add(btnGraficar);
			btnBorrar = new Button("Borrar");
			btnAyuda = new Button("Ayuda");
			deRestr(restr, 0, 2, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
			Label lb2 = new Label(
					"Arrastre el ratón sobre la gráfica para ver las coordenadas",
					Label.CENTER);
			gridbag.setConstraints(lb2, restr);
			lb2.setForeground(Color.white);
			add(lb2);
			// info spans five columns from column 4 in the top row.
			deRestr(restr, 4, 0, 5, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			info = new Label("", Label.CENTER); // Muestra info
			gridbag.setConstraints(info, restr);
			info.setForeground(Color.green);
			add(info);
			deRestr(restr, 0, 2, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
			Label lb3 = new Label(
					"                                      ",
					Label.CENTER);
			gridbag.setConstraints(lb3, restr);
			add(lb3);
		}
	}

	public String getAppletInfo() {
		return "colaborador@correo.example";
	}

	// ========= Para mostrar info sobre la gráfica
	static class Msg extends Frame {

		private final GrafSen applet;

		/**
		 * Help window titled s; action adds the help text to it.
		 */
		public Msg(GrafSen applet,String s) {
			super(s);
			this.applet = applet;
		}

		/**
		 * Closing hides and disposes this frame.
		 */
		public boolean handleEvent(Event e) {
			if (e.id == Event.WINDOW_DESTROY) {
				hide();
				dispose();
				return true;
			} else
				return super.handleEvent(e);
		}

	}

	/**
	 * Help text for the Ayuda window; tabs line up its columns in the TextArea.
	 */
	String information() {
		return "\n" + "\t\t\t\t\tC O M A N D O S\n\n"
				+ "\tComando\t\tFunción\t\t\t\tEjemplo\n\n"
				+ "\t+\t\t\tsuma\t\t\t\t\tx+2\n"
				+ "\t-\t\t\tresta\t\t\t\t\tx-5\n"
				+ "\t*\t\t\tmultiplicación\t\t\t\t3*x\n"
				+ "\t/\t\t\tdivisión\t\t\t\t-1/x\n"
				+ "\t( )          agrupación\t\t\t\t(x+2)/(3*x)\n"
				+ "\t^\t\t\tpotenciación\t\t\t\t(-3*x)^2\n"
				+ "\t%\t\t\tresto de la división\t\t\tx%5\n"
				+ "\tsqrt()\t      raíz cuadrada \tsqrt(x)\n"
				+ "\tRAIZ()        raíz cuadrada\t    RAIZ(x)\n"
				+ "\tmod()\t\t\tresto de la división\t\t\tmod(x,5)\n"
				+ "\tsen()\t\t\tseno\t\t\t\t\tsen(x^2)\n"
				+ "\tcos()\t\t\tcoseno\t\t\t\tcos(-3*x)\n"
				+ "\ttan()\t\t\ttangente\t\t\t\ttan(x)\n"
				+ "\tatan()\t\t\tarcotangente\t\t\t\tatan(x-3)\n"
				+ "\tasen()\t\t\tarcoseno\t\t\t\tasin((x+5)/(3^x))\n"
				+ "\tacos()\t\t\tarcocoseno\t\t\t\t2-acos(-x+3)\n"
				+ "\tsinh()\t\t\tseno hiperbólico\t\t\tsinh(x)\n"
				+ "\tcosh()\t\t\tcoseno hiperbólico\t\t\t-3*cosh(1/x)\n"
				+ "\ttanh()\t\t\ttangente hiperbólica\t\t\ttanh(x)/2\n"
				+ "\tasinh()\t\t\tarcoseno hiperbólico\t\t\t2*asinh(x)/3\n"
				+ "\tacosh()\t\tarcocoseno hiperbólico\t\t(2+acosh(x))/(1-x)\n"
				+ "\tatanh()\t\t\tarcotangente hiperbólica\t\tatanh(x)*(3-x^(1/x))\n"
				+ "\tln()\t\t\tlogaritmo natural\t\t\tln(x)+1\n"
				+ "\tlog()\t\t\tlogaritmo base 10\t\t\t-2*log(x)-1\n"
				+ "\tln(x)/ln(a)\t\t\tlogaritmo base a\t\t\t-2*ln(x)/ln(a)-1\n"
				+ "\tabs()\t\t\tvalor absoluto\t\t\t\tabs(x-2)\n"
				+ "\trand()\t\t\tvalor aleatorio\t\t\t\trand()\n"
				+ "\tre()\t\t\tparte real de un Complejo\t\tre(2+9*i)\n"
				+ "\tim()\t\t\tparte imaginaria de un Complejo\tim(-8+7*i)\n"
				+ "\tangle()\t\t\tángulo en pos. estándar\t\tangle(x,2)\n"
				+ "\n\n\n"
				+ "\t\tO P E R A D O R E S   DE   R E L A C I Ó N   D E   O R D E N\n"
				+ "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n\n"
				+ "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n"
				+ "\t==\t\t\tigual que\t\t\t\t2*(30+5)==2*30+10\n"
				+ "\t!=\t\t\tdiferente que\t\t\t\t(x+2)^2!=x^2+2^2\n"
				+ "\t>\t\t\tmayor que\t\t\t\tx>2\n"
				+ "\t<\t\t\tmenor que\t\t\t\tx+1<2\n"
				+ "\t<=\t\t\tmenor igual que\t\t\t2<=8\n"
				+ "\t>=\t\t\tmayor igual que\t\t\tx>=2\n"
				+ "\n"
				+ "\n"
				+ "\t\t\t\tO P E R A D O R E S   L Ó G I C O S\n\n"
				+ "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n"
				+ "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n"
				+ "\t!\t\t\tno\t\t\t\t\t!(2==2)\n"
				+ "\t&&\t\t\ty\t\t\t\t\t(-2==-2)&&(4!=2)\n"
				+ "\t||\t\t\to\t\t\t\t\t!(x==x)||(2!=4)\n"
				+ "\n"
				+ "\t\t\t\t\tC O N S T A N T E S\n\n"
				+ "\tComando\t\tValor\t\t\t\t\tEjemplo, digitar\n\n"
				+ "\tpi\t\t\t3,141592653589793\t\t\tpi+cos(x)\n"
				+ "\te\t\t\t2,718281828459045\t\t\te+1\n\n\n"
				+ "\t\t\t\t\tLimitaciones\n\n"
				+ " * Este es un graficador para fines didácticos.\n"
				+ "   Grafica bien funciones generales que no presenten grandes oscilaciones.\n\n"
				+ "\t* Arrastrando el ratón en  la zona de graficación, se presentan\n"
				+ "\t  las coordenadas.\n\n"
				+ "\t* Este graficador usa el evaluador de expresiones matemáticas JEP,\n"
				+ "\t  por Luis Ejemplo, sitio web: http://jep.sourceforge.net\n\n"
				+ "\t* Diseño e implementación...\n"
				+ "   Prof. Ana Ejemplo \n"
				+ "    ana.ejemplo@correo.example  \n"
				+ "   Instituto Ejemplo\n"
				+ "   Escuela de Matemática\n";
	}
}
