import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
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

public class GrafArcSen extends Applet
{
	panelbotones panel = new panelbotones(this);
	regionGraf lienzo = new regionGraf(this);

	Panel displayPanel = new Panel();
	Font
	ft7 = new Font("Verdana",Font.PLAIN,7),
	ft12 = new Font("Verdana",Font.PLAIN,12),
	ft10 = new Font("Verdana",Font.PLAIN,10),
	ft16 = new Font("Verdana",Font.PLAIN, 16);

	// Podrán ser graficadas, a lo sumo, 20 funciones
	int numfs = 20,numfun;
	Vector[] fun;

	// escalaX y escalaY son la cantidad de píxeles que se mueve la x y la y por cada unidad.
	// Mediante las barras se podrán hacer zoom.
	double
	escalaX=30.0, escalaY=30.0;
	int
	anchoApplet, altoApplet, altoDeZonaDeGraficacion,
	anchoRegionGraf,
	x0,y0;
	double paso;
	String Lafun,funi,funi1;
	double	val, varx, imgValy;
	int cx, cy;// coordenadas del ratón al arrastrarlo sobre la gráfica
	double xmin,xmax, //los valores mínimo y máximo de la x donde la función será graficada.
	aux;//Lo utilizo para almacenar valores.
	double xmin1,xmax1,xmin2,xmax2;
	// Intervalos de las dos últimas funciones graficadas
	// Tabla de colores
	Color[] color = new Color[numfs+2];

	boolean
	DominioCorrecto = false,
	ok = true, mouseEntra = false, ErrorLecturaIntervalo, ErrorEnExpresion;
	private JEP miEvaluador;
	Complex valC;

	Scrollbar hScroll, vScroll;//Las barras inferior y lateral donde se hacen zoom.



	boolean izqEstado[] = new boolean[numfs], derEstado[] = new boolean[numfs];

	double
	xmaxs[] = new double[numfs], xmins[] = new double[numfs];

	String lafun[] = new String[numfs];

	public void init()
	{
		setBackground(new Color(219,219,219));
		panel.setBackground(new Color(0,128,128));

		numfs = 20;
		fun = new Vector[numfs]; // Arreglo para guardar las coordenadas de los puntos

		numfun = -1; // Cantidad de funciones dibujadas al inicio, arreglo lafun
		for(int k = 0; k < numfs;k++)
		{
			fun[k] =  new Vector(1);
			izqEstado[k] = true; // inicialmente todos los círculos son blancos
			derEstado[k] = true; // inicialmente todos los círculos son blancos
			xmaxs[k] = 0 ;			xmins[k] = 0 ;
			lafun[k]="asen(x)";
		}

		ErrorLecturaIntervalo = false;
		ErrorEnExpresion = false;

		//Tabla de colores
		color[0] = new Color(0,0,217);
		color[1] = new Color(0,0,0);
		color[2] = new Color(58,132,222);
		color[3] = new Color(0,0,255);
		color[4] = new Color(255,80,255);
		color[5] = new Color(20,79,32);
		color[6] = new Color(90,132,132);
		color[7] = new Color(119,119,0);
		color[8] = new Color(255,70,60);
		color[9] = new Color(70,70,255);
		color[10] = new Color(163,178,217);
		color[11] = new Color(70,40,0);
		color[12] = new Color(158,132,222);
		color[13] = new Color(0,10,255);
		color[14] = new Color(255,10,255);
		color[15] = new Color(10,79,32);
		color[16] = new Color(30,132,132);
		color[17] = new Color(119,119,0);
		color[18] = new Color(255,40,0);
		color[19] = new Color(70,170,255);

		escalaX = 30; //Píxeles por unidad
		escalaY = 30; //Píxeles por unidad

		Lafun = "asen(x)";

		lafun[0]=Lafun;
		lafun[1]=Lafun;

		funi = Lafun;
		funi1 = Lafun;

		xmin = -2; 					xmax = 2;
		xmaxs[0] = xmaxs[1] = xmax;    xmins[0] = xmins[1] = xmin;
		aux = 1;

		// Escala de la región gráfica
		escalaX = 80;
		escalaY = 80;

		valC = new Complex(0,0);
		iniciaEvaluador(Lafun);

		anchoApplet=getSize().width;
		altoApplet=getSize().height;
		// Integer arithmetic: a 500-pixel-high applet gives a 350-pixel plot area, and the button
		// panel gets the other 150 (30%).
		altoDeZonaDeGraficacion = Math.round((70*altoApplet)/100);

		displayPanel.setLayout(new BorderLayout());
		displayPanel.add(lienzo,"Center");
		// Scrollbar values run from 1 to 199 and are used directly as pixels per unit.
		hScroll = new Scrollbar(Scrollbar.HORIZONTAL, 80, 1, 1, 200);
		displayPanel.add(hScroll,"South");
		vScroll = new Scrollbar(Scrollbar.VERTICAL, 120, 1, 1, 200);
		displayPanel.add(vScroll,"East");
		displayPanel.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
		panel.resize(anchoApplet - 10, Math.round((30*altoApplet)/100));

		//Elementos del panel de botones
		vScroll.setBackground(new Color(182,206,252));
		hScroll.setBackground(new Color(182,206,252));
		panel.tfFuncion.setBackground(Color.white);
		panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
		panel.tfFuncion.setForeground(Color.black);
		panel.tfFuncion.setText("0.526");

		panel.tfIntervalo.setBackground(Color.white);
		panel.tfIntervalo.setFont(new Font("Dialog", Font.PLAIN, 18));
		panel.tfIntervalo.setForeground(Color.black);
		panel.tfIntervalo.setText(" [-2, 2[   ");
		panel.btnGraficar.setBackground(new Color(219, 219, 200));
		panel.btnBorrar.setBackground(new Color(219, 219, 200));
		panel.btnAyuda.setBackground(new Color(219, 219, 200));

		setLayout(new BorderLayout(1,1));;
		add("Center",displayPanel);
		add("South",panel);
	}// Fin del método init

	public Insets getInsets()
	{
		// Para rellenar los espacios con el color de fondo
		return new Insets(4, 4, 1, 2);
	}// Fin del método getInsets

	public boolean handleEvent(Event ev)
	{
		if (ev.target instanceof Scrollbar)
		{
			if (ev.target == hScroll)
			{
				escalaX = hScroll.getValue();
				lienzo.repaint();
				return false;
			}
			if (ev.target == vScroll)
			{
				// The vertical bar is inverted, so moving it up zooms in. The top value 1 gives
				// 199 pixels per unit, the initial 120 gives 80, and the bottom value 199 gives 1.
				escalaY = 200-vScroll.getValue();
				lienzo.repaint();
				return false;
			}
		}
		return super.handleEvent(ev);
	}//Fin del método handleEvent

	public boolean action(Event ev, Object obj) //cada vez que presione en algún botón
	{
		// Lee la preimagen y el intervalo y grafica cada vez que se presiona aceptar
		if (ev.target == panel.btnGraficar || ev.target == panel.tfIntervalo || ev.target == panel.tfFuncion )
		{
			// Clearing the newest curve before storing a new one makes each accepted value replace
			// the previous curve. numfun goes -1, then 0, then 1, and stays at 1 on every later
			// Aceptar, so at most one curve is on screen.
			if (numfun > 0) {
				Borrar(numfun % numfs);
				numfun--;
				lienzo.repaint();
			}
			else
			{
				Borrar(0);
			}
			lienzo.repaint();

			inicioo = false;

			sigai = false;

			infom2 = "";

			try
			{
				// tfFuncion holds the preimage as a number, not an expression.
				preimag = Double.valueOf(panel.tfFuncion.getText()).doubleValue();
				sigai = true;

			}
			catch (NumberFormatException e)
			{
				sigai = false;
				panel.tfFuncion.setForeground(Color.red);
				infom2 = "Hay un error en la preimagen digitada";
			}

    		// Values outside [-1, 1] are rejected because arcsine is not real there. If parsing
    		// failed, sigai is already false and preimag keeps its previous value.
    		if(Math.abs(preimag)>1 && sigai)
    		{
    			sigai = false;
				panel.tfFuncion.setForeground(Color.red);
				infom2 = "Error, el dominio del arcoseno es [-1,1]";
		    }


			if(sigai)
			{
				inicioo = true;

				Lafun ="asen(x)";
				AsignarFuncion(Lafun);
				ok = true;
				LeaIntervalo();

				if ((!ErrorLecturaIntervalo) && (!ErrorEnExpresion))
				{
					numfun++;
					lafun[numfun] = Lafun;
					xmaxs[numfun] = xmax;
					xmins[numfun] = xmin;
					LLenarVector(numfun % numfs);
					panel.info.setText("");
					panel.tfFuncion.setForeground(Color.black);
				}
				else
				{
					if (ErrorEnExpresion)
					{
						panel.tfFuncion.setForeground(Color.red);
						panel.info.setText("Hay un error en la función");
					}
				}
				lienzo.repaint();
			}


		}

		if (ev.target == panel.btnBorrar)
		{
			if (numfun > 0) {
				Borrar(numfun % numfs);
				numfun--;
				lienzo.repaint();
			}
			else
			{
				Borrar(0);
			}
			lienzo.repaint();
		}

		return true;
	}// Fin del método action

	// Para leer el intervalo o rango de la función que se digitó en tfIntervalo
	boolean LeaIntervalo()
	{
		int i = 1, j = 0,  indice;
		String s1 = panel.tfIntervalo.getText(),
		s = "",
		subxmi ="",
		subxma="";
		boolean ok = true;
		ErrorLecturaIntervalo = false;
		int k = 0;// k es el índice del vector donde se guardará la función
		if (numfun < 0)
		{
			k = 0; // cuando comienza
		}
		else
		{
			// k is the slot that action() fills after its numfun++, so the endpoint flags land
			// with the curve they describe.
			k = numfun + 1;// para graficar otra
		}

		//Elimino todos los espacios en blanco
		for (int ii = 0; ii < s1.length(); ii++)
		{
			if (s1.charAt(ii) != ' ')
			{
				s += s1.charAt(ii);
			}
		}
		// Revisión de los corchetes de los extremos del intervalo
		if ((!s.equals("")) && ((s.charAt(0) == '[') || (s.charAt(0) == ']')))
		{
			i = 1;
			if (s.charAt(0) == '[')
			{
				izqEstado[k] = false; // el primero (para efecto de entrada) es disco negro. Se asume que en [.
			}
			else
			{
				izqEstado[k] = true; // el primero (para efecto de entrada) es disco blanco. Se asume que en ].
			}
		}
		else
		{
			i = 0; // terminar. Hay un error sin solución
			ok = false;
		}
		// The trailing bracket mirrors the leading one: ']' is closed (filled), '[' is open
		// (hollow). With "[-2,2[" the left end is filled and the right end is hollow.
		if ((i == 1) && ((s.charAt(s.length() - 1) == ']') ||
				(s.charAt(s.length() - 1) == '[')))
		{
			if (s.charAt(s.length() - 1) == ']')
			{
				derEstado[k] = false; // disco negro. Se asume que en .]
			}
			else
			{
				derEstado[k] = true; // disco blanco. Se asume que en .[
			}
			i = 2;
		}
		else
		{
			i = 0;
			ok = false;
		}
		// Ahora obtengo el rango del dominio
		indice = s.indexOf(",");
		if (indice == -1)
		{
			ok = false;
		}
		if (ok && (!s.equals("")))
		{
			// The bounds sit between the first bracket and the comma, and between the comma and
			// the last bracket. An empty bound such as "[,2]" makes Float.valueOf throw and is
			// reported as an error.
			subxma = s.substring(indice + 1, s.length() - 1);
			subxmi = s.substring(1, indice);
			try
			{
				// The bounds are read as float, so they carry float precision. xmin equal to xmax
				// is accepted.
				xmax = Float.valueOf(subxma).floatValue();
				xmin = Float.valueOf(subxmi).floatValue();
				ErrorLecturaIntervalo = false;
				panel.info.setText("");
				panel.tfIntervalo.setForeground(Color.black);
				if (xmin > xmax)
				{
					ErrorLecturaIntervalo = true;
					panel.tfIntervalo.setForeground(Color.red);
					panel.info.setText("Corregir el intervalo");
				}
			}
			catch (NumberFormatException e)
			{
				ErrorLecturaIntervalo = true;
				panel.tfIntervalo.setForeground(Color.red);
				panel.info.setText("Error en intervalo");
			}
		}
		else
		{
			panel.tfIntervalo.setForeground(Color.red);
			panel.info.setText("Error en el intervalo");
			ErrorLecturaIntervalo = true;
		}
		// The result is always false; callers must check ErrorLecturaIntervalo instead.
		return false;
	}

	// fin del método LeaIntervalo

	void LLenarVector(int k)
	{
		int cantidadDePuntos = 0;
		cantidadDePuntos = 1;
		// One sample per horizontal pixel, because the step below is 1/escalaX. With escalaX 80
		// and [-2, 2] this gives 320 samples, and the loop stops one short, at x = -2 + 318/80 =
		// 1.975. The curve keeps the density of the zoom at the time it was accepted; zooming
		// later does not resample it.
		cantidadDePuntos = (int) Math.round(escalaX * Math.abs(xmax - xmin));
		fun[k].removeAllElements();
		fun[k].trimToSize();
		double x, y,
		x2=1, x0=0;

		for (int i = 0; i < cantidadDePuntos - 1; i++)
		{
			x = xmin + i * (x2-x0) / escalaX;
			y = Evaluar(x);
			Double valorX = new Double(x), valorY = new Double(y);
			valC = miEvaluador.getComplexValue();
			imgValy = Math.abs(valC.im());
			// Samples where asen(x) is not real (|x| > 1) are dropped, so only the part of the
			// interval inside [-1, 1] is stored. Each kept point takes two slots, x then y.
			if ((!Double.isNaN(y)) && (!Double.isInfinite(y)) && (imgValy == 0))
			{
				//La función debe estar bien definida, ser real y no puede ser infinita
				fun[k].addElement(valorX);
				fun[k].addElement(valorY);
			}
		}
		fun[k].trimToSize();
	}// Fin del método LLenarVector

	void Borrar(int igeNumfun)
	{
		// Elimina los puntos guardados de la función
		fun[igeNumfun].removeAllElements();
		// El tamaño del vector se mantiene bajo control
		fun[igeNumfun].trimToSize();
	}

	void Graficar(Graphics gbuff, int xi, int yi, int anchoApplet, int altoApplet)
	{
		int cantidad, k, j;
		double x, y, x2, y2, xInicial = 0, yInicial = 0;
		gbuff.setColor(new Color(187,187,187));
		gbuff.drawLine(xi,50,xi, altoApplet-10);
		gbuff.drawLine(10, yi,anchoApplet-20,yi);
		//numera el eje de las x's
		if (escalaX>5)
		{
			int sumai = 0,sumas=0;
			for (int i = 1; i<(anchoApplet-20-xi)/escalaX; i++)
			{
				sumas=sumai;
				sumai=(int)Math.round(xi+(i*escalaX));
				int sumas1=(int)Math.round(xi-(i*escalaX));
				gbuff.drawLine(sumai,yi-2,sumai, yi+2);
				gbuff.drawLine(sumas1,yi-2,sumas1, yi+2);
				gbuff.setColor(Color.gray);
				gbuff.setFont(ft7);
				gbuff.drawString(""+i,sumai-2, yi+9);
			}
		}
		//numera el eje de las y's
		if (escalaY>5)
		{
			int sumai=0, sumas=0;
			for (int i = 1; i<(yi-10)/escalaY; i++)
			{
				sumas=sumai;
				sumai=(int)Math.round(yi-(i*escalaY));
				int sumas1=(int)Math.round(yi+(i*escalaY));
				gbuff.drawLine(xi-2,sumai,xi+2, sumai);
				gbuff.drawLine(xi-2,sumas1,xi+2, sumas1);
				gbuff.setColor(Color.gray);
				gbuff.setFont(ft7);
				gbuff.drawString(""+i,xi-9, sumai+3);
			}
		}
		gbuff.setColor(new Color(128,128,128));
		gbuff.drawLine(0,0,anchoApplet,0);
		gbuff.drawLine(0,0,0,altoApplet);
		gbuff.setColor(new Color(220,220,220));
		gbuff.drawLine(0,altoApplet,anchoApplet,altoApplet);
		gbuff.drawLine(anchoApplet,altoApplet,anchoApplet,0);
		if (inicioo)
		{
			// The marker sits at (preimag, asin(preimag)), with guide lines to both axes. The x
			// pixel uses escalaX and the y pixel uses escalaY.
			int preimagenG = (int) Math.round(escalaY* Math.asin(preimag));
			gbuff.setColor(Color.red);
			gbuff.fillOval(xi+(int) (+escalaX*preimag)-2, yi-preimagenG-2, 4,4);
			gbuff.drawLine(xi+(int) (escalaX*preimag),yi,xi+(int) (escalaX*preimag),yi-preimagenG);
			gbuff.drawLine(xi+(int) (escalaX*preimag),yi-preimagenG,xi,yi-preimagenG);
			gbuff.setColor(Color.black);
			gbuff.setFont(ft10);
			int desplazamientoY = 10, desplazamientoX = -28;
			double imagenG = Math.asin(preimag);
			// Text moves to the other side of an axis when a coordinate is negative, so it does
			// not overlap the curve.
			if (imagenG<0) {desplazamientoY=-5;}
			if(preimag<0){desplazamientoX=5;}
			gbuff.drawString(""+cortar(preimag),xi+(int) (escalaX*preimag)-12,yi+desplazamientoY);
			gbuff.drawString(""+cortar(imagenG), xi+desplazamientoX,yi-preimagenG+4);
			gbuff.setFont(ft7);
			// This replaces any earlier message with the result rounded to five decimals. For
			// example, 0.526 gives about 0.55387.
			infom2 = "arcsen("+(1*Math.round(100000*preimag))/100000.0+") = " + (1*Math.round(100000*Math.asin(preimag)))/100000.0;
		}
		gbuff.setColor(Color.red);
		gbuff.setFont(ft16);
		gbuff.drawString(infom2,xi-280,yi+150);
		gbuff.setColor(Color.black);
		gbuff.drawString("Valores aproximados del Arcoseno",xi-115,yi-220);
		//graficacion
		cantidad = (int) Math.round(escalaX * Math.abs(xmax - xmin));

		for (k = 0; k < numfs; k++)
		{
			if (fun[k].size() > 2) // Si hay más de un punto se unen con líneas
			{
				// Color según el índice de la función
				gbuff.setColor(color[k % numfs]);
				// The vector is flat (x0, y0, x1, y1, ...). The extra j++ below plus the loop's
				// j++ advance one whole point per pass, and j stays odd inside the body after the
				// first increment.
				for (j = 0; j < fun[k].size() - 3; j++)
				{
					Double xO = (Double) fun[k].elementAt(j),
					yO = (Double) fun[k].elementAt(j + 1),
					xO2 = (Double) fun[k].elementAt(j + 2),
					yO2 = (Double) fun[k].elementAt(j + 3);
					x = xO.doubleValue();
					x2 = xO2.doubleValue();
					y = yO.doubleValue();
					y2 = yO2.doubleValue();
					// Cada punto ocupa dos posiciones (x, y) en el vector
					j++;
					int xx = (int) Math.round(escalaX * x),
					xxx = (int) Math.round(escalaY * y),
					xx2 = (int) Math.round(escalaX * x2),
					xxx2 = (int) Math.round(escalaY * y2);
					// Dibujo los segmentos de recta uniendo los puntos
					// para obtener una aproximación de la curva
					// Circulos de borde [...] en los extremos (izquierdo, derecho) respectivamente
					if (j == 1)
					{
						if (izqEstado[k]) //]
						{
							gbuff.drawOval(xi + xx - 2, yi - xxx - 2, 4, 4);
						}
						else //[
						{
							gbuff.fillOval(xi + xx - 2, yi - xxx - 2, 4, 4);
						}
					}
					// This holds on the last pass, whose second point is the final stored point,
					// where the right marker goes.
					if (j == fun[k].size() - 3)
					{
						if (derEstado[k]) // [
						{
							gbuff.drawOval(xi + xx2 - 2, yi - xxx2 - 2, 4, 4);
						}
						else // ]
						{
							gbuff.fillOval(xi + xx2 - 2, yi - xxx2 - 2, 4, 4);
						}
					}
					// Si los puntos están muy lejos del punto más cercano no se dibuja
					if (Math.sqrt((xx - xx2) * (xx - xx2) + (xxx2 - xxx) * (xxx2 - xxx)) < (altoApplet / 4))
					{
						gbuff.drawLine(xi + xx, yi - xxx, xi + xx2, yi - xxx2);
					}
				}
			}// Fin del for
			else
			{
				// A curve with a single sample has no segment to draw, so it is shown as a dot.
				if (fun[k].size() == 2)
				{
					// un solo punto
					Double x1 = (Double) fun[k].elementAt(0);
					Double y1 = (Double) fun[k].elementAt(1);
					x = x1.doubleValue();
					y = y1.doubleValue();
					x = x*escalaX;
					y = y*escalaY;
					int xx = (int) Math.round(x),
					yy = (int) Math.round(y);
					gbuff.fillOval((int) Math.round(x + xi) - 1, yi - yy - 1, 2, 2);
				}
			}
		}// Fin del for
	}// Fin del método Graficar

	double cortar(double originalNumber)
	{
		double fakeCorrectedNumber;
		// Rounds to two decimals for on-screen labels. For example, 0.526 becomes 0.53.
		fakeCorrectedNumber = (1*Math.round(100*originalNumber))/100.0;
		return fakeCorrectedNumber;
	}

	void DibujarPuntos(Graphics gbuff, int xi, int yi)
	{
		double y = 0,y2=0, //una coordenada en el punto de la función
		mouseX = 0,
		aux = 0;
		int mouseX1 = 0, mouseY1 = 0;
		// Dibujo en el punto donde aprieto el mouse las etiquetas
		if (numfun > 0)
		{
			// Labels are computed for the two newest slots. When numfun is 0 or less, both labels
			// use slot 0.
			xmin1 = xmins[numfun - 1];
			xmax1 = xmaxs[numfun - 1];
			xmin2 = xmins[numfun];
			xmax2 = xmaxs[numfun];
			funi = lafun[numfun - 1];
			funi1 = lafun[numfun];
		}
		else
		{
			xmin1 = xmins[0];
			xmax1 = xmaxs[0];
			xmin2 = xmins[0];
			xmax2 = xmaxs[0];
			funi = lafun[0];
			funi1 = lafun[0];
		}
		if (ArrastraMouse)
		{
			// This converts the drag position to an x value with the origin at the canvas centre.
			// At escalaX 80, a drag 40 pixels right of centre gives x = 0.5.
			mouseX1 = cx - xi;
			mouseX = 1.0 * mouseX1 / escalaX;
			// The bounds are strict, so dragging exactly onto an interval endpoint shows no label.
			if ((mouseX > xmin1) && (mouseX < xmax1))
			{
				// The expression is reparsed here because Evaluar always uses whatever was parsed
				// last.
				AsignarFuncion(funi);
				y = Evaluar(mouseX);
				if (!Double.isNaN(y)) {
				gbuff.setFont(ft10);
				mouseY1 = (int) Math.round(escalaY * y);
				gbuff.fillOval(xi+mouseX1-2,yi-mouseY1-2, 4,4);
				gbuff.setColor(new Color(192,192,192));
				gbuff.drawLine(xi+mouseX1,yi-0,xi+mouseX1,yi-mouseY1);
				gbuff.drawLine(xi+mouseX1,yi-mouseY1,xi+0,yi-mouseY1);
				gbuff.setColor(Color.black);
				int desplazamientoY = 10, desplazamientoX = -28;
				if (y<0) {desplazamientoY=-5;}
				if(mouseX<0){desplazamientoX=5;}
				gbuff.drawString(""+cortar(mouseX),xi+mouseX1-12,yi+desplazamientoY);
				gbuff.drawString(""+cortar(y), xi+desplazamientoX,yi-mouseY1+4);
				}
			}

			if ((mouseX > xmin2) && (mouseX < xmax2))
			{
				AsignarFuncion(funi1);
				y = Evaluar(mouseX);
				if (!Double.isNaN(y)) {
				gbuff.setFont(ft10);
				mouseY1 = (int) Math.round(escalaY * y);
				gbuff.fillOval(xi+mouseX1-2,yi-mouseY1-2, 4,4);
				gbuff.setColor(new Color(192,192,192));
				gbuff.drawLine(xi+mouseX1,yi-0,xi+mouseX1,yi-mouseY1);
				gbuff.drawLine(xi+mouseX1,yi-mouseY1,xi+0,yi-mouseY1);
				gbuff.setColor(Color.black);
				int desplazamientoY = 10, desplazamientoX = -28;
				if (y<0) {desplazamientoY=-5;}
				if(mouseX<0){desplazamientoX=5;}
				gbuff.drawString(""+cortar(mouseX),xi+mouseX1-12,yi+desplazamientoY);
				gbuff.drawString(""+cortar(y), xi+desplazamientoX,yi-mouseY1+4);
				}
			}
		}
		// Fin del dibujo de las etiquetas donde la función existe
	}// Fin del método DibujarPuntos

	boolean ArrastraMouse = false, inicioo = false, sigai = false;
	double preimag=0;
	String infom2 = "";

	class regionGraf extends Canvas
	{
		private Image buffer;
		private Graphics gbuffer;
		private GrafArcSen owner;
		regionGraf(GrafArcSen owner)
		{
			this.owner = owner;
		}
		/**
		 * update() is overridden so the canvas is not cleared before paint, and the
		 * double-buffered image is drawn directly.
		 */
		public void update(Graphics g)
		{
			paint(g);
		}
		public boolean mouseDrag(Event evt, int xi, int yi)
		{
			ArrastraMouse = true;
			cx = xi;
			cy = yi;
			repaint();
			return true;
		}
		public boolean mouseUp(Event evt, int x, int y)
		{
			ArrastraMouse = false;
			cx=0;
			cy=0;
			repaint();
			return true;
		}
		public void paint(Graphics g)
		{
			// The buffer and the origin use the applet size captured in init, not the current
			// canvas size.
			int x = anchoApplet, y = altoApplet;
			buffer = createImage(x, y);
			gbuffer = buffer.getGraphics();
			int xN = owner.anchoApplet / 2, yN = owner.altoApplet / 2;
			setBackground(Color.white);
			owner.Graficar(gbuffer, xN, yN, x, y);
			owner.DibujarPuntos(gbuffer, xN, yN);
			g.drawImage(buffer, 0, 0, null);
			gbuffer.dispose();
			showStatus("Valores aproximados del Arcoseno");
		}
	}

	// Fin de la clase regionGraf

	/**
	 * Inicializamos el Evaluador
	 */
	public void iniciaEvaluador(String str)
	{
		miEvaluador = new JEP();
		miEvaluador.addStandardFunctions();
		miEvaluador.addStandardConstants();
		// LLenarVector reads the imaginary part of the complex result to drop non-real samples.
		miEvaluador.addComplex();                                                  //------Complex
		miEvaluador.addFunction("RAIZ", new SquareRoot());
		miEvaluador.addFunction("sen", new Sine());
		miEvaluador.addFunction("asen", new ArcSine());
		miEvaluador.addFunction("senh", new SineH());
		miEvaluador.addFunction("asenh", new ArcSineH());
		miEvaluador.addFunction("angulo", new Angle());
		miEvaluador.addVariable("x", 0);
		AsignarFuncion(str);
	}

	/**
	 * Asignamos el String str como función a procesar a nuestro Evaluador.
	 * @param-> str: String desde el cual creamos la función
	 */
	public void AsignarFuncion(String str)
	{
		miEvaluador.parseExpression(str);
		// The parse error is recorded in a field; action() checks it before storing a curve.
		ErrorEnExpresion = miEvaluador.hasError();
	}

	/**
	 * Evaluamos la función previamente asignada en x = valorX.
	 * @param-> valorX: valor sobre el eje X donde se realizará la evaluación.
	 */
	public double Evaluar(double valorX)
	{
		// x is bound before evaluation; the expression must already have been set with
		// AsignarFuncion.
		double valorY = 0;
		miEvaluador.addVariable("x", valorX);
	    valorY = miEvaluador.getValue();
		return valorY;
	}


class panelbotones extends Panel
{
	TextField tfIntervalo, tfFuncion;
	Label info;
	Button btnGraficar, btnBorrar, btnAyuda;
	GridBagLayout gridbag;
	GridBagConstraints restr;
	private GrafArcSen owner;

	/**
	 * Sets the grid cell, span and weights; fill and anchor are left for the caller to set.
	 */
	void deRestr(GridBagConstraints restr, int x, int y, int ancho,
				 int alto, int pesoX,  int pesoY)
	{
		restr.gridx = x;
		restr.gridy = y;
		restr.gridwidth  = ancho;
		restr.gridheight = alto;
		restr.weightx = pesoX;
		restr.weighty = pesoY;
	}

	panelbotones(GrafArcSen owner)
	{
		this.owner = owner;
		tfIntervalo = new TextField("", 5);
		tfFuncion	= new TextField("", 20);
		gridbag = new GridBagLayout();
		restr = new GridBagConstraints();
		setLayout(gridbag);
		deRestr(restr,0,0,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.EAST;
		Label welcomeLabel = new Label("Escriba el valor de la preimagen del Arcoseno", Label.CENTER);
		gridbag.setConstraints(welcomeLabel, restr);
		welcomeLabel.setForeground(new Color(176,255,255));
		add(welcomeLabel);

		deRestr(restr, 0, 1, 1, 1, 0, 0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.EAST;
		gridbag.setConstraints(tfFuncion, restr);
		add(tfFuncion);

		deRestr(restr,2,0,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.EAST;
		Label intervalo = new Label("Intervalo", Label.CENTER);
		gridbag.setConstraints(intervalo, restr);
		intervalo.setForeground(new Color(176,255,255));
		deRestr(restr,1,1,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separacion = new Label("", Label.CENTER);
		gridbag.setConstraints(separacion, restr);
		separacion.setForeground(Color.white);
		add(separacion);
		deRestr(restr,2,1,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.EAST;
		gridbag.setConstraints(tfIntervalo, restr);
		deRestr(restr,3,1,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separator = new Label("", Label.CENTER);
		gridbag.setConstraints(separator, restr);
		add(separator);
		deRestr(restr,4,1,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.WEST;
		btnGraficar = new Button("Aceptar");
		gridbag.setConstraints(btnGraficar, restr);
		add(btnGraficar);
		deRestr(restr,5,1,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separator1 = new Label("", Label.CENTER);
		gridbag.setConstraints(separator1, restr);
		add(separator1);
		deRestr(restr,6,1,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.WEST;
		btnBorrar = new Button("Borrar");
		gridbag.setConstraints(btnBorrar, restr);
		deRestr(restr,7,1,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separator2 = new Label("", Label.CENTER);
		gridbag.setConstraints(separator2, restr);
		deRestr(restr,8,1,1,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.WEST;
		btnAyuda = new Button("Ayuda");
		gridbag.setConstraints(btnAyuda, restr);
		deRestr(restr,0,2,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separator3 = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
		gridbag.setConstraints(separator3, restr);
		separator3.setForeground(Color.white);
		add(separator3);
		deRestr(restr,4,0,5,1,0,0);
		restr.fill = GridBagConstraints.HORIZONTAL;
		restr.anchor = GridBagConstraints.EAST;
		info = new Label("", Label.CENTER);
		gridbag.setConstraints(info, restr);
		info.setForeground(Color.green);
		add(info);
		deRestr(restr,0,2,1,1,0,0);
		restr.fill = GridBagConstraints.NONE;
		restr.anchor = GridBagConstraints.EAST;
		Label separator4 = new Label("                                      ", Label.CENTER);
		gridbag.setConstraints(separator4, restr);
		add(separator4);
	}
}

// Fin de la clase panelbotones

public String getAppletInfo()
{
	return "autor@correo.example";
}

} // fin del applet graficar
