/*
 * Converts an acute angle typed in radians to degrees and draws it on a circle. The button handler
 * parses and checks the input, stores the angle in degrees and sets flags, then repaints the
 * canvas, whose paint reads those flags to draw the angle, its arc and that arc laid out as a
 * straight segment. The applet, the canvas and the button panel share state through the applet's
 * fields. paint sets x0, y0 and radio before girar reads them, and the button stays disabled from
 * a valid press until paint has drawn the figure.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

public class Rad_grad extends Applet {
	panelbotones panel;
	regionGraf lienzo;
	double ang;
	int anchoApplet, altoApplet;
	int altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion;
	/**
	 * Set true only by a valid press and reset by paint after drawing, so each valid press draws
	 * the figure once.
	 */
	boolean siga = false;
	/**
	 * Asks the next paint to wipe the canvas; paint resets it after clearing.
	 */
	boolean limpiar = false;
	String mensaje = "";
	int lados = 0;
	Color coo;
	int pantalla = 0;
	
	// elementos del círculo
	int x0, y0, radio = 0, total;
	
	int[] pt1 = new int[2];
	int[] pt2 = new int[2];

	/**
	 * The panel reads mensaje here, which the field initializer has already set to the empty
	 * string.
	 */
	public Rad_grad() {
		coo = new Color(225, 100, 100);
		ang = 45;
		panel = new panelbotones(this);
		lienzo = new regionGraf(this);
	}

	public void init() {
		getAppletContext().showStatus("usuario_ejemplo");
		getAppletInfo();
		anchoApplet = getSize().width;
		altoApplet = getSize().height;
		setBackground(new Color(48,104,152));
        
		// The product is divided as an int before rounding, so a 500-pixel-high applet gives a
		// 300-pixel canvas.
		altoDeZonaDeGraficacion = Math.round(60 * altoApplet / 100);

		lienzo.resize(anchoApplet - 10, altoDeZonaDeGraficacion);

		add(lienzo);
		add(panel);

	}

	/**
	 * Returns true for every event, marking it handled.
	 */
	public boolean action(Event evt, Object arg) {
		if (evt.target instanceof Button) {
			Button target = (Button) evt.target;
			if (target == panel.b1) {
				siga = false;
				limpiar = true;
				pantalla = 0;

				try {
					// On a parse failure ang keeps its previous value, so the lines below still
					// run on that older angle.
					ang = Double.valueOf(panel.inputC.getText()).doubleValue();
					siga = true;
					mensaje = "";
				} catch (NumberFormatException e) {
					siga = false;
					mensaje = "Incorrecto, no es un número";
				}

				// Computed from the raw radian value before the range check. 0.785398 gives (int)
				// 229.18 = 229, and 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
				lados = (int) (180 / ang);
				total = lados;

				// An acute angle lies between 0 and PI / 2.
				if ((siga) && ((ang >= Math.PI/2) || !(ang > 0))) {
					// The test !(ang > 0) rejects zero and negatives, and also NaN, which
					// Double.valueOf accepts.
					siga = false;
					mensaje = "No es la medida de un ángulo agudo, debe ser menor a PI / 2";
					}

				if (siga) {
							// From here ang holds degrees; 0.785398 becomes about 44.99999.
							ang = ang*180/Math.PI;
							limpiar = true;
							pantalla = 1;
							// Stays disabled until paint draws the figure and enables it again.
							panel.b1.disable();
							mensaje = "Recuerde la fórmula de conversión es: 180° = PI radianes";
				}
				panel.info.setText(mensaje);
				lienzo.repaint();
			}
		}
		return true;
	}
	
	
	static class regionGraf extends Canvas {
		Point punto;
		private final Rad_grad applet;

		regionGraf(Rad_grad applet) {
			super();
	    	this.applet = applet;
			punto = new Point(1000, 1000);
		}
		
		/**
		 * Records the pointer position and repaints, without consuming the event.
		 */
		public boolean mouseDrag(Event evt, int x, int y) {
			applet.lienzo.punto = new Point(x, y);
			applet.lienzo.repaint();
			return false;
		}

		public boolean mouseDown(Event evt, int x, int y) {
			applet.lienzo.punto = new Point(x, y);
			applet.lienzo.repaint();
			return false;
		}

		/**
		 * Painting without the default clear keeps earlier drawings; the canvas is wiped only when
		 * limpiar is set.
		 */
		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
				Font f1 = new Font("Times", Font.PLAIN, 12);
				double c = 0;
					
				this.setBackground(Color.white);
				int dimx = getSize().width;
				int dimy = getSize().height;
				// The centre sits 180 pixels left of the middle to leave room on the right. The
				// radius below, min(x0, y0) - 10, is zero or less for a canvas 381 pixels wide or
				// narrower.
				applet.x0 = (dimx / 2) - 180;
				applet.y0 = (dimy / 2);
				
				// limpiar el lienzo
				if (applet.limpiar) {
					g.setColor(Color.white);
					g.fillRect(0, 0, dimx, dimy);
					applet.limpiar = false;
				}				

				g.setColor(Color.black);
				g.drawLine(0, 0, dimx, 0);
				g.drawLine(0, 0, 0, dimy);

				g.setColor(new Color(220,220,220));
				g.drawLine(0, dimy, dimx, dimy);
				g.drawLine(dimx, dimy, dimx, 0);

				applet.radio = Math.min(applet.x0, applet.y0) - 10;
			if (applet.siga) {
				g.setColor(Color.black);
				// The black arc covers the circle outside the angle. With ang about 44.99999 it
				// starts at (int) 22.49 = 22 degrees and runs 360 - 44 = 316 degrees
				// counterclockwise.
				g.drawArc(applet.x0-applet.radio, applet.y0-applet.radio, 2*applet.radio, 2*applet.radio, (int) (applet.ang/2), 360-(int) applet.ang);
				// ang*PI/360 is half the angle in radians. The rays sit at that half and at 2PI
				// minus it, so they are symmetric about the horizontal through the centre.
				double dextremoActivo = 2*Math.PI-applet.ang*Math.PI/360;
				int[] extremoPI = new int[2];
				
				// lados del ángulo
				int[] extremo1 = applet.girar(applet.radio, applet.ang*Math.PI/360, applet.x0+applet.radio, applet.y0);
				int xextremo1 = extremo1[0];
				int yextremo1 = extremo1[1];
				
				g.drawLine(applet.x0, applet.y0, xextremo1, yextremo1);
				int[] extremo2 = applet.girar(applet.radio, dextremoActivo, applet.x0+applet.radio, applet.y0);
				int xextremo2 = extremo2[0];
				int yextremo2 = extremo2[1];
				
				g.drawLine(applet.x0, applet.y0, xextremo2, yextremo2);

				g.drawString("ß", applet.x0+12, applet.y0+4);
				g.drawLine(applet.x0+applet.radio+20+20, applet.y0-20, applet.x0+applet.radio+20+100-10, applet.y0-20);
				g.drawLine(applet.x0+applet.radio+20+20, applet.y0+20, applet.x0+applet.radio+20+100-10, applet.y0+20);
				g.drawLine(applet.x0+applet.radio+20, applet.y0, applet.x0+applet.radio+20+30, applet.y0-30);
				g.drawLine(applet.x0+applet.radio+20, applet.y0, applet.x0+applet.radio+20+30, applet.y0+30);
				// Back to radians. The segment below is convertida times radio long, which equals
				// the red arc's length because arc length is radius times angle in radians.
				double convertida = applet.ang*Math.PI/180;
				g.drawString("Este segmento se coloca sobre el círculo de radio 1", applet.x0+applet.radio+20+120, applet.y0+50);
				g.drawString("Por lo tanto, ß mide aproximadamente "+applet.redondear(applet.ang)+"°", applet.x0+applet.radio+20+120, applet.y0+90);
				g.setColor(Color.red);
				// With ang about 44.99999 this starts at (int) 337.5 = 337 degrees and runs 44
				// degrees, filling the gap left by the black arc.
				g.drawArc(applet.x0-applet.radio, applet.y0-applet.radio, 2*applet.radio, 2*applet.radio, (int) (360-(applet.ang/2)),(int) applet.ang);
				// The second arc is one pixel smaller, which draws the red arc two pixels thick.
				// The segment below is drawn twice the same way.
				g.drawArc(applet.x0-applet.radio, applet.y0-applet.radio, 2*applet.radio-1, 2*applet.radio-1, (int) (360-(applet.ang/2)), (int) applet.ang);
				g.drawLine(applet.x0+applet.radio+130, applet.y0, applet.x0+applet.radio+130+(int) (convertida*applet.radio), applet.y0);
				g.drawLine(applet.x0+applet.radio+130, applet.y0-1, applet.x0+applet.radio+130+(int) (convertida*applet.radio), applet.y0-1);				
				// Re-enables the button and clears siga, so later repaints leave the figure as
				// drawn.
				applet.panel.b1.enable();
				applet.siga = false;
				} //cierre de si se siga
				
			}
		}

	/**
	 * Rounds to five decimals: 57.29577951 becomes round(5729577.951) / 100000 = 57.29578.
	 */
	public double redondear(final double di) {
		return (double) Math.round(di * 100000) / 100000;
	}
	
	/**
	 * Same rounding as redondear, to nine decimals.
	 */
	public double redondear2(final double di) {
		return (double) Math.round(di * 1000000000) / 1000000000;
	}
	
	/**
	 * Returns the point at distance r and angle angulo from the centre (x0, y0), with each offset
	 * truncated toward zero. r = 100 and 0.3927 give (x0 + 92, y0 + 38). Screen y grows downward,
	 * so a positive sine places the point below the centre.
	 */
	public int[] girar(int r, double angulo, int ejex, int ejey) {
    	int xamarillo, yamarillo;
    	int tempx, tempy;
    	int[] salida = new int[2];

    	tempx = ejex - x0;
    	tempy = ejey - y0;
    	    	
    	xamarillo = (int) (r*Math.cos(angulo));
    	yamarillo = (int) (r*Math.sin(angulo));
    	    	
    	//desplazar el origen del eje de coordenadas
    	xamarillo = xamarillo + x0;
    	yamarillo = yamarillo + y0;

    	salida[0] = xamarillo;
    	salida[1] = yamarillo;
    	return(salida);
    }

	static class panelbotones extends Panel {
		TextField inputC;
		Label info, info2;
		Button b1, b2;
		List lista;
		GridBagLayout gridbag;
		GridBagConstraints restr;
		private final Rad_grad applet;

		/**
		 * Sets the grid cell, span and weights on the shared constraints object; fill and anchor
		 * are set separately by each caller.
		 */
		void deRestr(GridBagConstraints gbc, int gx, int gy, int gw, int gh,
				int wx, int wy) {
			gbc.gridx = gx;
			gbc.gridy = gy;
			gbc.gridwidth = gw;
			gbc.gridheight = gh;
			gbc.weightx = wx;
			gbc.weighty = wy;
		}

		/**
		 * Places components in rows 0, 1, 3, 5 and 6. GridBagLayout gives the unused rows no
		 * height. One constraints object is reused, so each component's fields are reset before
		 * setConstraints copies them.
		 */
		panelbotones(Rad_grad applet) {
			super();
			this.applet = applet;
			inputC = new TextField("0.785398");

			gridbag = new GridBagLayout();
			restr = new GridBagConstraints();

			setLayout(gridbag);
			setBackground(new Color(48,104,152));
			deRestr(restr, 0, 0, 5, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			Label chapa2 = new Label(
					"CONVERSIÓN DE RADIANES A GRADOS UTILIZANDO UN CÍRCULO DE RADIO 1", Label.CENTER);
			gridbag.setConstraints(chapa2, restr);
			chapa2.setForeground(Color.white);
			add(chapa2);

			deRestr(restr, 0, 1, 3, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			Label chapa = new Label("Indique la medida en radianes de un ángulo agudo: ",
					Label.CENTER);
			gridbag.setConstraints(chapa, restr);
			chapa.setForeground(new Color(176,255,255));
			add(chapa);

			deRestr(restr, 3, 1, 2, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(inputC, restr);
			inputC.setForeground(Color.black);
			inputC.setBackground(new Color(255,255,255));
			add(inputC);

			deRestr(restr, 0, 3, 5, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.NORTH;
			b1 = new Button("Iniciar construcción");
			gridbag.setConstraints(b1, restr);
			b1.setBackground(new Color(80,108,128));
			b1.setForeground(new Color(176,255,255));
			b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			add(b1);

			deRestr(restr, 0, 5, 5, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			// Starts with the applet's message; action later replaces the text after each press.
			info = new Label(applet.mensaje, Label.CENTER);
			gridbag.setConstraints(info, restr);
			info.setForeground(new Color(255,200,200));
			add(info);

			deRestr(restr, 0, 6, 5, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			info2 = new Label("Realizado por Autor de Ejemplo", Label.CENTER);
			gridbag.setConstraints(info2, restr);
			info2.setForeground(new Color(255,200,200));
			add(info2);
			}

		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
			int dimx = getSize().width;
			int dimy = getSize().height;
		}
	}

	public String getAppletInfo() {
		return "usuario_ejemplo";
	}

	/**
	 * Leaves 5 pixels at the top and 10 on the other sides around the canvas and panel.
	 */
	public Insets getInsets() {
		return new Insets(5, 10, 10, 10);
	}
}
