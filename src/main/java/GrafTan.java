/*
 * Applet that animates the link between the unit circle and the graph of tan(x). The run thread
 * raises the angle anng in steps of 0.06. On each step it erases the newest stored curve, writes
 * the interval [0, anng] into the interval field and calls graf, which parses the expression with
 * JEP, reads the interval back from the field and samples the curve into a vector of x,y pairs.
 * The canvas repaints every 200 ms. Graficar draws the circle, the ray, the tangent segment and
 * all stored curves; DibujarPuntos adds the coordinate readout while the mouse is dragged. The
 * synchronized methods share the applet's lock, so the animation thread and painting never use the
 * evaluator at the same time.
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
 * Holds the drawing state that the animation thread, the event handlers and the canvas all read
 * and write.
 */
public class GrafTan extends Applet implements Runnable {
	// ----------------------------------------
	panelbotones panel = new panelbotones(this);
	/**
	 * Canvas that paints through Graficar and DibujarPuntos on this applet.
	 */
	regionGraf lienzo = new regionGraf(this);
	Panel displayPanel = new Panel();

	Font ft7 = new Font("Verdana", Font.PLAIN, 7);
	Font ft12 = new Font("Verdana", Font.PLAIN, 12);
	Font ft10 = new Font("Verdana", Font.PLAIN, 10);
	Font ft16 = new Font("Verdana", Font.PLAIN, 16);

	int numfs=20; // Número máximo de funciones
	/**
	 * Index of the newest stored curve. It is -1 when there is none, and graf raises it before
	 * storing.
	 */
	int numfun;
	/**
	 * Each slot holds alternating Double x and y values, so a curve of n samples has 2n elements.
	 */
	Vector[] fun;    // es un cola de funciones
	/**
	 * Pixels per unit. The scrollbar handlers keep the two values equal, and Graficar relies on
	 * that when it uses escalaX for vertical lengths.
	 */
	double escalaX=30, escalaY=30;
	int anchoApplet;
	int altoApplet;
	int altoDeZonaDeGraficacion;
	int anchoRegionGraf;
	int x0, y0;
	double paso;
	String Lafun, funi, funi1 ;
	double val;
	double varx,imgValy;
	int cx,cy;
	double xmin, xmax, aux, xmin1, xmax1, xmin2, xmax2;
	/**
	 * Current animation angle in radians, drawn as the ray on the circle.
	 */
	double anng=0;

	Thread runner;
	/**
	 * Set by the start button or the Enter key, and cleared by run once anng passes 2π.
	 */
	boolean inicioo=false;
	private Msg f;

	Color[] color=new Color[numfs+2];

	boolean DominioCorrecto = false;
	boolean ok = true;
	boolean mouseEntra = false;
	boolean ErrorLecturaIntervalo, ErrorEnExpresion;

	private JEP miEvaluador;
	Complex valC;
	Scrollbar hScroll, vScroll;
	/**
	 * Endpoint style per slot. True draws a hollow dot (open end) and false a filled dot (closed
	 * end).
	 */
	boolean[] izqEstado=new boolean[numfs], derEstado=new boolean[numfs];
	/**
	 * Interval and expression text per slot, used by DibujarPuntos to re-evaluate the two newest
	 * curves.
	 */
	double[] xmaxs=new double[numfs],xmins=new double[numfs];
	String[] lafun=new String[numfs];


	/**
	 * True only between a mouse drag and the next mouse release on the canvas.
	 */
	boolean ArrastraMouse = false;
	// --------------------------------------------------------------
	public void init() {
		setBackground(new Color(219,219,219));
		panel.setBackground(new Color(0,128,128));

		// Sets the count back to 20, the size already used when the per-slot arrays were created.
		numfs=20; 
        fun= new Vector[numfs];
		// No curve is stored yet, so the first graf stores into slot 0.
		numfun = -1;
		for(int i=0; i<numfs; i++) {
			fun[i]=new Vector(1);
			izqEstado[i]=true;
			derEstado[i]=true;
			xmaxs[i]=0;
        	xmins[i]=0;
			lafun[i]="x-sen(x)";

		} // for
		ErrorLecturaIntervalo=false;
		ErrorEnExpresion=false;

		color[0]=new Color(  0,     0,    217  );
		color[2]=new Color(  0,     0,      0  );
		color[1]=new Color( 58,    132,  222  );
		color[3]=new Color(  0,     0,    255  );
		color[4]=new Color(255,    80,    255  );
		color[5]=new Color( 20,    79,     32   );

		color[6]=new Color( 90,    132,   132   );
		color[7]=new Color(119,    119,     0   );
		color[8]=new Color(255,     70,    60   );
		color[9]=new Color( 70,     70,   255   );

		color[10]=new Color(163,    178,   217   );
		color[11]=new Color( 70,     40,     0   );
		color[12]=new Color(158,    132,   222   );
		color[13]=new Color(  0,     10,   255   );
		color[14]=new Color( 255,    10,  255  );
		color[15]=new Color( 10,     79,    32   );

		color[16]=new Color( 30,    132,   132   );
		color[17]=new Color(119,    119,     0   );
		color[18]=new Color(255,    40,       0   );
		color[19]=new Color( 70,   170,     255   );


		// Scale starts at 80 pixels per unit, matching the starting thumbs of both scrollbars
		// (vertical 200-120).
		escalaX = 80;
		escalaY = 80;
		Lafun = "x-sen(x)";
		lafun[0]="x-sen(x)";
		lafun[1]="x-sen(x)";
		funi=Lafun;
		funi1=Lafun;
        xmin=-2;
		xmax=2;
		xmaxs[0]=xmax;
		xmaxs[1]=xmax;
		xmins[0]=xmin;
		xmins[1]=xmin;

		aux = 1;
		escalaX = 80;
		escalaY = 80;

		valC = new Complex(0,0);

		iniciaEvaluador(Lafun);

		anchoApplet= this.getSize().width;   // ancho del applet
		altoApplet=this.getSize().height;  // alto del applet

		// The integer product is divided before rounding, so the plot area gets 70% of the height
		// with the fraction dropped. The button panel gets the other 30%.
		altoDeZonaDeGraficacion=Math.round(70*altoApplet/100);
		// displayPanel contiene la región de graficación y dos scroll bar
		displayPanel.setLayout( new BorderLayout() );
		displayPanel.add(lienzo, "Center");
		// Scale ranges over 1 to 200 pixels per unit. The starting thumb positions match the 80
		// set above.
		hScroll = new Scrollbar(Scrollbar.HORIZONTAL,80,1,1,200);
	    displayPanel.add(hScroll,"South");
		vScroll = new Scrollbar(Scrollbar.VERTICAL,120,1,1,200);
	    displayPanel.add(vScroll,"East");
        displayPanel.resize(anchoApplet-10, altoDeZonaDeGraficacion);
        panel.resize(anchoApplet-10, Math.round(30*altoApplet/100));

		// Modificando los componentes de la interfaz usuario
		vScroll.setBackground(new Color(182,206,252));
		hScroll.setBackground(new Color(182,206,252));
		panel.tfFuncion.setBackground(Color.white);
		panel.tfFuncion.setFont(new Font("Dialog", Font.PLAIN, 14));
		panel.tfFuncion.setForeground(Color.black);
		panel.tfFuncion.setText(Lafun);
		panel.tfIntervalo.setBackground(Color.white);
		panel.tfIntervalo.setFont(new Font("Dialog", Font.PLAIN, 18));
		panel.tfIntervalo.setForeground(Color.black);
		panel.tfIntervalo.setText(" [-2, 2[   ");
		panel.btnGraficar.setBackground(new Color(219,219,200));
		panel.btnBorrar.setBackground(new Color(219,219,200));
		panel.btnAyuda.setBackground(new Color(219,219,200));
		// Estructura general
		setLayout(new BorderLayout(1,1));
		add("Center", displayPanel);
		add("South", panel);

	} // método init()
	// -------------------------------------------
	public void start() {
		// Starts the thread whose run loop drives the animation and the periodic repaint.
		lienzo.repaint();
		if (runner == null){}
		runner = new Thread(this);
		runner.start(); // invoca a método run
	} // start
	// -------------------------------------------
	public void stop() {
		if(runner != null) {} // nada
		runner.stop();
		runner = null;
	} // stop
	// -------------------------------------------
	public void pause(int milenio) {
		// Sleeps the given number of milliseconds. An interrupt just ends the pause early.
		try{
			Thread.sleep(milenio);
		} catch(InterruptedException e) {}
	} // pausa
	// -------------------------------------------
	public void run() {
		// Loops for the life of the thread, stepping the animation only while inicioo is set and
		// repainting every 200 ms either way.
		while(true) {
			if(inicioo) {
				// Each step erases the previous curve before graf stores the new one. Slot 1 ends
				// up holding the single animated curve: numfun goes -1→0→1, then drops back to 0
				// and rises to 1 again on every step.
				if  (anng < 2*Math.PI) {
					anng+=.06;
					borrarf();
					panel.tfIntervalo.setText(" [0, "+anng+"]   ");
					graf("tan(x)");
				}
				else {
					// At the end, graf stores a [0, 6.32] curve in slot 2 and borrarf removes it
					// at once. The visible curve stays the one from the last step, and the start
					// button is enabled again.
					inicioo=false;
					anng=0;
					panel.tfIntervalo.setText(" [0, 6.32]   ");
					graf("tan(x)");
					borrarf();
					panel.btnGraficar.enable();
				}
			}
			// 200 ms per step of 0.06 rad gives about 105 steps, roughly 21 seconds, for a full
			// turn.
			pause(200);
			lienzo.repaint();

		} // while
	} // run
	// -------------------------------------------
	public Insets getInsets(){
		return new Insets(4,4,1,2);
	} // getInsets()
	// -------------------------------------------
	public boolean handleEvent(Event evt) {
		// The horizontal bar sets the scale directly. The vertical bar is inverted (200 - value),
		// so moving its thumb up zooms in. Both set the two scales equal. Scrollbar events return
		// false and are not consumed.
		if (evt.target instanceof Scrollbar) {
			if  (evt.target==hScroll) {
				escalaX = hScroll.getValue();
				escalaY = escalaX;
				lienzo.repaint();
				return false;
			}
			else if (evt.target == vScroll) {
				escalaY = 200-vScroll.getValue();
				escalaX = escalaY;
				lienzo.repaint();
				return false;
			}
		}
		return super.handleEvent(evt);
	} // handleEvent()
	// -------------------------------------------
	public synchronized void  graf(String s) {
    	// graf parses the expression first, then reads the interval. It stores a curve only when
    	// both succeed, into slot numfun % numfs, with the bounds and endpoint flags that
    	// LeaIntervalo just set for index numfun+1.
    	Lafun = s; // LaFuncion
		AsignarFuncion(Lafun);
		ok = true;
		LeaIntervalo();
		if((!ErrorLecturaIntervalo) && (!ErrorEnExpresion)) {
			// Raising numfun here matches the index j that LeaIntervalo used for izqEstado and
			// derEstado.
			numfun++;
            lafun[numfun]=Lafun;
			xmaxs[numfun]=xmax;
			xmins[numfun]=xmin;
			LLenarVector(numfun%numfs);
			panel.info.setText("");
			panel.tfFuncion.setForeground(Color.black);
		} // if
		else if(ErrorEnExpresion) {
			panel.tfFuncion.setForeground(Color.red);
			panel.info.setText("Hay un error en la función");
		} // else if
		lienzo.repaint();
	} // graf()  método
	// -------------------------------------------
	public boolean action(Event evt, Object whatAction) {
		// The help button opens a separate window that shows the text of information().
		if(evt.target == panel.btnAyuda) {
                   f = new Msg(this,"Ayuda, comandos y operadores...");
				   f.setBackground(new Color(255,255,204));
				   TextArea t2 =new TextArea(information());
				   t2.setEditable(false);
				   f.add(t2);
				   f.resize(500,500); // tamaño de la ventana
				   f.show();
                   return true;
              }

		// Enter in either text field starts the animation just as the button does. The button
		// stays disabled until run finishes the turn.
		if(evt.target == panel.btnGraficar || evt.target == panel.tfIntervalo || evt.target == panel.tfFuncion )
		 {
				inicioo=true;
				panel.btnGraficar.disable();
		 } // if
		if (evt.target == panel.btnBorrar) {
				// Removes the newest curve. When numfun is 0 or -1, slot 0 is cleared and numfun
				// is left unchanged.
				if(numfun>0){
					Borrar(numfun%numfs);
					numfun--;
					lienzo.repaint();
				} // if
				else {
					Borrar(0);
				} // else
			lienzo.repaint();
		} // if
		return true;
	} // action
	// ---------------------------------------------------------------
	public synchronized void borrarf() {
				// Same rule as the erase button. Called from run while holding the applet lock, so
				// painting cannot see a half-cleared slot.
				if (numfun>0) {
					Borrar(numfun%numfs);
					numfun--;
					lienzo.repaint();
				} // if
				else {
					Borrar(0);
				} // else
			lienzo.repaint();
		}
	// ---------------------------------------------------------------
   	public int[] rotar(int x, int y, double angulo, int referenciaX, int referenciaY){

		int[] newcord = new int[2];

	    // Moves the point so the reference becomes the origin. It then applies x' = x·cos + y·sin,
	    // y' = −x·sin + y·cos, which on a screen with y pointing down turns it counterclockwise.
	    // Example: angle π/2 and point (ref+10, ref) give (ref, ref−10), straight above. Results
	    // are truncated to int.
	    x=x-referenciaX;
    	y=y-referenciaY;

		double fctor=1;
		double nx = x*Math.cos(angulo)+y*Math.sin(angulo);
		double ny = -1*x*Math.sin(angulo)+y*Math.cos(angulo);

		newcord[0]=(int)(fctor*nx)+referenciaX;
		newcord[1]=(int)ny+referenciaY;


   	return newcord;
   } // rotar
   // ------------------------------------------------------------------------
    public void dibuRayo(Graphics g,int x0,  int y1, int baseX,int baseY, double angulo){

		int[] coord = new int[2];
		double a=angulo;

		// extremo del rayo, 20 pixeles más allá del círculo
		int x2=(int)(Math.cos(a)*(baseX+20.0));
		// The sine is negated because screen y grows downward. Example: angle 0 and baseX 80 put
		// the tip at (x0+100, y1).
		int y2=(int)(-Math.sin(a)*(baseY+20.0));

		g.drawLine(x0,y1,x2+x0, y2+y1);
		// punta de la flecha
		int longi=10;
		// The two barbs start 10 px back from the tip of a horizontal ray and 10 px to each side,
		// e.g. (x0+90, y1∓10) for baseX 80. They are rotated by the same angle about the circle's
		// centre, so the head follows the ray.
		coord=rotar(x0+(baseX+20)-longi,y1-longi,angulo,x0,y1);
		g.drawLine(coord[0],coord[1], x2+x0,y2+y1);

		coord=rotar(x0+(baseX+20)-longi,y1+longi,angulo,x0,y1);
		g.drawLine(coord[0],coord[1], x2+x0,y2+y1);

   } // dibuRayo

    // ---------------------------------------------------------------
	boolean LeaIntervalo() {

		// Parses text such as " [-2, 2[ " into xmin and xmax and the endpoint flags, and sets
		// ErrorLecturaIntervalo. The return value is always false; callers read the flag.
		int i, count = 0; int aux = 0;
		String s = panel.tfIntervalo.getText();
		String cad1, cad2="", sx="", sy="";
		int i2, i3,i1=1;

		ErrorLecturaIntervalo = false;
		int j;
		// Flags go to the index the next graf will store at: 0 before any curve, otherwise
		// numfun+1.
		if(numfun<0) j=0; else j=numfun+1;
		// All spaces are removed first, so " [0, 1.5]   " becomes "[0,1.5]".
		for(i = 0; i < s.length(); i++)
			if( s.charAt(i) != ' ')
				cad2 = cad2+s.charAt(i);
		// A leading '[' marks a closed left end (filled dot) and ']' an open one. aux records that
		// a bracket was found.
		if(cad2.charAt(0) == '['||cad2.charAt(0)==']'){
			aux=1;
			if(cad2.charAt(0) == '[') izqEstado[j]=false;
			else izqEstado[j]=true;
		}

		// The interval is valid only when both ends carry a bracket. Example: "]0,2[" gives open
		// ends on both sides.
		if((cad2.charAt(cad2.length()-1) == ']'||cad2.charAt(cad2.length()-1)=='[')&&aux==1){
			aux=1;
			if(cad2.charAt(cad2.length()-1) == ']') derEstado[j]=false;
			else derEstado[j]=true;
		}
		else aux=0;

		// The numbers are the text between the first character and the comma, and between the
		// comma and the last character.
		i2=cad2.indexOf(",");
		String sxmax = cad2.substring(i2+1,cad2.length()-1);
		String sxmin= cad2.substring(1,i2);
		if(i2==-1) aux=0;

		// Float parsing limits the bounds to float precision. A reversed interval such as [3,1]
		// parses but is marked as an error.
		if ( (aux==1) && (!cad2.equals("")) )
		{
			try
			{
				xmax = Float.valueOf(sxmax).floatValue();
				xmin= Float.valueOf(sxmin).floatValue();
				ErrorLecturaIntervalo = false;
				panel.info.setText("");
				panel.tfIntervalo.setForeground(Color.black);
				if( xmin > xmax)
				{
					ErrorLecturaIntervalo = true;
					panel.tfIntervalo.setForeground(Color.red);
					panel.info.setText("Corregir el intervalo");
				}
			}
			catch(NumberFormatException e)
			{
				ErrorLecturaIntervalo = true;
				panel.tfIntervalo.setForeground(Color.red);
				panel.info.setText("Error en intervalo");
			}
		} // if
		else
		{
			panel.tfIntervalo.setForeground(Color.red);
			panel.info.setText("Error en el intervalo");
			ErrorLecturaIntervalo = true;
		}
		return false;
	} // LeaIntervalo
	// ---------------------------------------------------------------
	void LLenarVector(int n) {
		int i;
		int aux = 1;
		double disc = 1;
		// Samples one point per pixel of width. Example: escalaX 80 on [0, 1.2] gives numdiv 96,
		// with x running from 0 to 95/80 = 1.1875 in steps of 1/80. The count is fixed at the
		// current scale, so zooming later stretches the same samples.
		int numdiv = (int)Math.round((escalaX*Math.abs(xmax-xmin)) );
		Double temx, temy;
		fun[n].removeAllElements();
		fun[n].trimToSize();
		for(i = 0; i < numdiv - 1; i++)
		{
			double valx = xmin + i*disc/escalaX;
			double valy = Evaluar(valx);
			temx=new Double(valx); temy=new Double(valy);
			// Reads JEP's complex result for the same x, so points whose value has a non-zero
			// imaginary part are dropped.
			valC=miEvaluador.getComplexValue();
			imgValy=Math.abs(valC.im());
			// NaN and infinite values are skipped as well. Gaps in the domain therefore leave no
			// points, and Graficar joins the samples on either side of a gap.
			if(!Double.isNaN(valy) && !Double.isInfinite(valy) && imgValy==0 ) {
				fun[n].addElement(temx); //guarda valx
				fun[n].addElement(temy); //guarda valy
			} // if
   		} // for
		fun[n].trimToSize();
	} // LLenarVector
	// ---------------------------------------------------------------
	synchronized void Borrar(int n) {
		// Empties the slot. Graficar skips empty vectors, so the curve disappears on the next
		// repaint.
		fun[n].removeAllElements();
		fun[n].trimToSize();
	} // Borrar
	// ---------------------------------------------------------------
	synchronized void Graficar(Graphics g, int x0, int y0, int alto, int ancho) {
		double fx, minpx, maxpx, minpy, maxpy;
		int i = 0; int aux=1;
 		g.setColor(new Color(187,187,187)); //  Eje
		g.drawLine(x0, 10, x0, alto -10 );
		g.drawLine(10, y0, ancho -20 , y0);

		// The unit circle has its centre at (x0−2·escalaX, y0−escalaY) and a radius of one unit.
		// This line and the next draw its horizontal and vertical axes, 2 px longer than the
		// diameter.
		g.drawLine( (int)Math.round(x0-3*escalaX-2), (int)Math.round(y0-escalaY),(int)Math.round(x0-escalaX+2), (int)Math.round(y0-escalaY));
		g.drawLine( (int)Math.round(x0-2*escalaX), Math.round(y0+2), (int)Math.round(x0-2*escalaX), (int)Math.round(y0-2*escalaY-2));
		g.drawOval( (int)Math.round(x0-3*escalaX), (int)Math.round(y0-2*escalaY), (int)Math.round(2*escalaX), (int)Math.round(2*escalaY));

 		// Ray from the centre of the circle at angle anng, extending 20 px past the circle.
 		dibuRayo(g,(int)Math.round(x0-2*escalaX),(int)Math.round(y0-escalaY),(int)escalaX,(int)escalaY,anng);
 		// Joins the centre to the point at height tan(anng) on the vertical tangent line x =
 		// centre + 1. Example: anng = π/4 gives a point one unit above the centre.
 		g.drawLine(x0-(int)Math.round(escalaX),(y0-(int)Math.round(escalaY+escalaY*Math.tan(anng))),x0-(int)Math.round(2*escalaX),(int)Math.round(y0-escalaY));

		// Dibujando las marcas en el eje x
		if(escalaX > 5) {
			fx = 1; int yy=0, sum=0;
			// Ticks stop before the end of the axis. Example: width 600, x0 160, scale 80 gives
			// (600−20−160)/80 = 5.25, so ticks 1 to 5. Ticks are mirrored left of the origin but
			// labelled only on the right.
			for(i = 1; (i < ( (ancho -20 - x0)/escalaX ) ) ; i++) {
				int ix = (int)Math.round( (x0+fx*escalaX) );
				int ix2 = (int)Math.round( (x0-fx*escalaX) );
				g.drawLine(ix, y0-2, ix, y0+2);
				g.drawLine(ix2, y0-2, ix2, y0+2 );
				g.setColor(Color.gray);
				g.setFont(ft7);
				// The colour switches to gray after the first tick, so the first tick pair keeps
				// the axis colour.
				g.drawString(""+i,ix-2,y0+9);
				fx+=1;   // para las marcas  en el eje x
			} // for
		} // if
		// Dibujando las marcas en el eje y
		if(escalaY > 5)
		{
			fx = 1;
			// Vertical ticks stop 10 px below the top of the canvas. Labels appear only above the
			// origin.
			for(i = 1; i <( (y0 - 10)/escalaY ); i++)
			{
				int iy = (int)Math.round((y0-fx*escalaY));
				int iy2 = (int)Math.round((y0+fx*escalaY));
				g.drawLine(x0-2, iy, x0+2, iy);
				g.drawLine(x0-2, iy2, x0+2, iy2);
				g.setColor(Color.gray);
				g.setFont(ft7);
				g.drawString(""+i, x0-9, iy+3);

				fx+=1; // para las marcas en el eje y
			} // for
		} // if
		g.setColor(new Color(128,128,128)); // arista oscura
		g.drawLine(0, 0, ancho, 0);
		g.drawLine(0, 0, 0, alto);
		g.setColor(new Color(220,220,220 )); // arista clara
		g.drawLine(0, alto, ancho, alto);
		g.drawLine(ancho, alto, ancho, 0);
		g.setFont(ft12);
		g.setColor(new Color(0,100,0));
		g.drawString("Círculo Trigonométrico", (int)Math.round(x0-3*escalaX+10), (int)Math.round(y0-2*escalaY-10));

		if(inicioo)
			{
	 			// While the animation runs, the red marks show tan(anng) twice: as a vertical bar
	 			// at x = anng on the graph, and as the segment on the circle's tangent line. Both
	 			// use escalaX for height, which equals escalaY.
	 			int tang=(int)Math.round(escalaX*Math.tan(anng));
				int tancop=(int)Math.round(escalaY*Math.tan(anng));
   				g.setColor(Color.red);
				g.drawLine(x0+(int)(escalaX*anng),y0,x0+(int)(escalaX*anng),y0-tang);
				g.drawLine(x0-(int)Math.round(escalaX),(y0-(int)Math.round(escalaY+escalaY*Math.tan(anng))),x0-(int)Math.round(escalaX),(int)Math.round(y0-escalaX));

			}
		int numpixe = (int)Math.round((escalaX*Math.abs(xmax-xmin))) ;
		for(i = 0; i<numfs; i++)
		{
			if( (fun[i].size())  > 2) // hay al menos dos pares o sea cuatro componentes
			{
				g.setColor(color[(i%numfs)]);
				// The loop's j++ plus the one inside the body step j by 2, so each pass joins one
				// (x,y) pair to the next.
				for(int j = 0; j < (fun[i].size()) - 3 ; j++)
				{
					Double ax1=(Double) fun[i].elementAt(j);
					Double ay1=(Double) fun[i].elementAt(j + 1);
					Double ax2=(Double) fun[i].elementAt(j + 2);
					Double ay2=(Double) fun[i].elementAt(j + 3);
					double x1 = ax1.doubleValue(), x2 = ax2.doubleValue();
					double y1 = ay1.doubleValue(), y2 = ay2.doubleValue();

					// After this increment, j == 1 identifies the first pair and j == size−3 the
					// last segment, where the endpoint dots are drawn.
					j++;
					int x11 = (int)Math.round(escalaX*x1);
					int y11 = (int)Math.round(escalaY*y1);
					int x22 = (int)Math.round(escalaX*x2);
					int y22 = (int)Math.round(escalaY*y2);
					if (j==1){
						if(izqEstado[i]) g.drawOval(x0+x11-2, y0- y11-2,4,4);
						else g.fillOval(x0+x11-2, y0- y11-2,4,4);
					}
					if (j==((fun[i].size())-3)) {
						if(derEstado[i]) g.drawOval(x0+x22-2, y0- y22-2,4,4);
						else g.fillOval(x0+x22-2, y0- y22-2,4,4);
					}
					// Segments longer than a quarter of the applet height are not drawn. This
					// keeps a line from joining the two sides of a tan asymptote. Example: height
					// 400 skips jumps of 100 px or more.
					double dd=Math.sqrt((x11-x22)*(x11-x22)+(y22-y11)*(y22-y11));
					if(dd<altoApplet/4) g.drawLine(x0+x11, y0- y11, x0+x22, y0- y22);
				} // for
			} // if

			else if (fun[i].size()==2){
				// A curve with a single sample is drawn as a 2 px dot.
				g.fillOval((int)Math.round(((Double)fun[i].elementAt(0)).doubleValue()*escalaX +x0)-1,(y0- (int)Math.round(((Double)fun[i].elementAt(1)).doubleValue()*escalaY))-1 ,2,2);
			}
		}  // for
	} // método Graficar
	// ---------------------------------------------------------------
	double cortar(double n)
	{
		// Rounds to two decimals for the coordinate labels, e.g. 1.23456 → 123 → 1.23.
		return (1*Math.round((n*100)))/100.0;
	} // cortar()
	// ---------------------------------------------------------------
	synchronized void DibujarPuntos(Graphics g, int x0, int y0) {
		// Reads the two newest curves, or slot 0 twice before a second curve exists. Each is
		// re-evaluated at the mouse x if that x lies strictly inside the curve's interval.
		if (numfun>0) {
        	xmin1 = xmins[numfun-1];
			xmax1 = xmaxs[numfun-1];
			xmin2 = xmins[numfun];
			xmax2 = xmaxs[numfun];
			funi=lafun[numfun-1];
			funi1=lafun[numfun];
		} // if
		else {
        	xmin1 = xmins[0];
			xmax1 = xmaxs[0];
			xmin2 = xmins[0];
			xmax2 = xmaxs[0];
			funi=lafun[0];
			funi1=lafun[0];

		} // else
		int ix;
		double valaproxpaso = 0;
		if( ArrastraMouse )
		{
			// Converts the pixel offset from the origin into a graph x. Example: cx = x0 + 120 at
			// scale 80 gives 1.5. This local varx and the val below hide the fields of the same
			// names.
			ix = (cx - x0);
			double varx = (ix/escalaX);
			if ( (varx > xmin1) && (varx < xmax1) ) {
				// Re-parsing swaps the evaluator's current expression. This is done under the
				// applet lock, so graf in the animation thread cannot run between the parse and
				// the evaluation.
				AsignarFuncion(funi);
				double val = Evaluar(varx);
				g.setFont(ft10);
				int iny = (int)Math.round(escalaY * val);
				g.fillOval(x0+ix-2, y0 - iny-2,4,4);
				g.setColor(new Color(192,192,192));
				g.drawLine(x0+ix, y0 - 0, x0+ix, y0 - iny);
				g.drawLine(x0+ix, y0 - iny, x0+0, y0 - iny);
				g.setColor(Color.black);
				// The x label moves above the axis when the value is negative. The y label moves
				// to the right of the axis when x is negative, away from the guide line.
				int cor = 10, dx= -28;
				if(val < 0) cor= -5;
				if(varx < 0) dx = 5;
				g.drawString(""+cortar(varx),x0+ix-12,y0+cor);
				g.drawString(""+cortar(val),x0+dx,y0-iny+4);
			} // if
			// The same readout for the newest curve. When both intervals contain x, two points and
			// label sets are drawn.
			if ( (varx > xmin2) && (varx< xmax2) ){
				AsignarFuncion(funi1);
				double val = Evaluar(varx);
				g.setFont(ft10);
				int iny = (int)Math.round(escalaY * val);
				g.fillOval(x0+ix-2, y0 - iny-2,4,4);
				g.setColor(new Color(192,192,192));
				g.drawLine(x0+ix, y0 - 0, x0+ix, y0 - iny);
				g.drawLine(x0+ix, y0 - iny, x0+0, y0 - iny);
				g.setColor(Color.black);
				int cor = 10, dx= -28;
				if(val < 0) cor= -5;
				if(varx < 0) dx = 5;
				g.drawString(""+cortar(varx),x0+ix-12,y0+cor);
				g.drawString(""+cortar(val),x0+dx,y0-iny+4);
			}// if
		} // if
	} // DibujarPuntos
	// ---------------------------------------------------------------
	static class regionGraf extends Canvas {
		/**
		 * Applet whose fields and drawing methods this canvas uses.
		 */
		GrafTan owner;

		regionGraf (GrafTan owner) {
			this.owner=owner;
		} // regionGraf
		// ---------------------------------------------------------------
		private Image buffer;
		private Graphics gbuffer;
		// ---------------------------------------------------------------
		public void update(Graphics g) { paint(g);
		} // update
		// ---------------------------------------------------------------
		public boolean mouseDrag(Event evt, int x, int y) {
			// Stores the drag position for DibujarPuntos and repaints to move the readout.
			owner.ArrastraMouse = true;
			owner.cx = x;
			owner.cy = y;
			repaint();
			return true;
		} // mouseDrag
		// ---------------------------------------------------------------
		public boolean mouseUp(Event evt, int x, int y) {
			// Clears the readout by ending drag mode before the repaint.
			owner.ArrastraMouse = false;
			owner.cx = 0; owner.cy = 0;
			repaint();
			return true;
		} // mouseUp
		// ---------------------------------------------------------------
		public void paint(Graphics g) {
			int ancho, alto;
			ancho = owner.anchoApplet;
			alto = owner.altoApplet;

			// A new off-screen image the size of the applet is made on each paint and copied in
			// one drawImage call. Together with update, which skips clearing, this avoids flicker.
			buffer = createImage(ancho, alto);
			gbuffer =  buffer.getGraphics();
			// The origin sits 140 px left of centre, which leaves room on the left for the circle.
			int x0 = (owner.anchoApplet)/2 - 140;
			int y0 = (owner.altoApplet)/2;
			setBackground(Color.white);
			// Curves and axes are drawn first, so the drag readout appears on top.
			owner.Graficar(gbuffer, x0, y0, alto, ancho);
			owner.DibujarPuntos(gbuffer, x0, y0);
			g.drawImage(buffer, 0, 0, null);
			gbuffer.dispose();
			owner.showStatus("Gráfica de la Tangente");

		} // paint
	} // clase regionGraf
	// ----------------------------------------
	// Evaluador de expresiones JEP.
	public void iniciaEvaluador(String f)
	{
		// The evaluator is built once per call. Besides the standard functions and complex
		// support, the Spanish names RAIZ, sen, asen, senh, asenh and angulo are added.
		miEvaluador=new JEP();
		miEvaluador.addStandardFunctions();
		miEvaluador.addStandardConstants();
		miEvaluador.addComplex();
		miEvaluador.addFunction("RAIZ", new SquareRoot());
		miEvaluador.addFunction("sen", new Sine());
		miEvaluador.addFunction("asen", new ArcSine());
		miEvaluador.addFunction("senh", new SineH());
    	miEvaluador.addFunction("asenh", new ArcSineH());
		miEvaluador.addFunction("angulo", new Angle());
		// x is declared here so parsed expressions can refer to it. Evaluar overwrites it before
		// each evaluation.
		miEvaluador.addVariable("x",0);
		AsignarFuncion(f);
	} // iniciaEvaluador

	/**
	 * Parses fs into the single shared evaluator and records whether JEP reported an error. Every
	 * later Evaluar uses this expression until the next parse.
	 */
	public void AsignarFuncion(String fs)
	{
		miEvaluador.parseExpression(fs);
		ErrorEnExpresion=miEvaluador.hasError();
	} // AsignarFuncion
	// ---------------------------------
	public double Evaluar(double x)
	{
		double valor=0;
		// Setting x and calling getValue evaluates the most recently parsed expression.
		miEvaluador.addVariable("x",x);
		valor=miEvaluador.getValue();
		return(valor);
	} // Evaluar
	// ----------------------------------------
	static class panelbotones extends Panel {
		TextField tfIntervalo, tfFuncion;
		Label info;
		Button btnGraficar, btnBorrar, btnAyuda; // botones
		GridBagLayout gridbag;
		GridBagConstraints restr;
		GrafTan owner;

		void deRestr(GridBagConstraints r,
				int wx, int wy, int wwidth, int wheight, int wstretchx, int wstretchy) {
			// Sets grid cell, span and stretch weights on a shared constraints object. Later
			// changes to that object do not affect components already registered.
			r.gridx=wx; r.gridy=wy;
			r.gridwidth=wwidth; r.gridheight=wheight;
			r.weightx=wstretchx; r.weighty=wstretchy;
		} // deRestr
		panelbotones(GrafTan owner) {
			int anchotxt = 5;
			this.owner = owner;
			tfIntervalo = new TextField("", anchotxt);
			tfFuncion = new TextField("", 20);
			gridbag=new GridBagLayout();
			restr = new GridBagConstraints();
			setLayout(gridbag);

			// The title label goes in column 0, row 0.
			deRestr(restr,0,0,1,1,0,0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			Label labelrelac = new Label("Relación entre el Círculo Trigonométrico y la Gráfica de la Tangente", Label.CENTER);
			gridbag.setConstraints(labelrelac, restr);
			labelrelac.setForeground(new Color(176,255,255));
			add(labelrelac);

			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(tfIntervalo, restr);

 			deRestr(restr,0,1,1,1,0,0);
      		restr.fill= GridBagConstraints.HORIZONTAL;
      		restr.anchor= GridBagConstraints.WEST;


      		// Row 1 holds the button that starts the animation.
      		btnGraficar = new Button("Iniciar interactividad");
			gridbag.setConstraints(btnGraficar, restr);
			add(btnGraficar);
      		btnBorrar = new Button("Borrar");
      		btnAyuda = new Button("Ayuda");

 			deRestr(restr,0,2,1,1,0,0);
			restr.fill= GridBagConstraints.NONE;
      		restr.anchor =GridBagConstraints.EAST;
	  		Label labelxy = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
			gridbag.setConstraints(labelxy, restr);
			labelxy.setForeground(Color.white);
			add(labelxy);

		  	// The status label that LeaIntervalo and graf write to sits at column 4, spanning five
		  	// columns, in row 0.
		  	deRestr(restr,4,0,5,1,0,0);
			restr.fill= GridBagConstraints.HORIZONTAL;
      		restr.anchor =GridBagConstraints.EAST;
			info = new Label("", Label.CENTER);
			gridbag.setConstraints(info, restr);
			info.setForeground(Color.green);
			add(info);

      		deRestr(restr,0,2,1,1,0,0);
			restr.fill= GridBagConstraints.NONE;
      		restr.anchor =GridBagConstraints.EAST;
	  		Label labelxy2 = new Label("                                      ", Label.CENTER);
			gridbag.setConstraints(labelxy2, restr);
			add(labelxy2);

			} // panelbotones
	} // class panelbotones
	// ----------------------------------------
	public String getAppletInfo() {
		return "programador@correo.example";
	} // getAppletInfo()
	// ----------------------------
	// class Msg es una ventana para informes
	static class Msg extends Frame {
		GrafTan owner;
		/**
		 * Help window. It keeps a reference to the applet that opened it.
		 */
		public Msg(GrafTan owner, String title) {
			super(title);
			 this.owner = owner;
		} // Msg()
		// manejador de eventos
		public boolean handleEvent(Event e) {
			// Closing the help window hides and releases it, and marks the event as consumed.
			if(e.id == Event.WINDOW_DESTROY) {
				// Closes this help window.
				hide();
				dispose();
				return true;
			}
			return super.handleEvent(e);
		} // handleEvent
   	} // clase Msg
// ------------------------------------------------
	String information() {
	 // Help text that lists the operators, functions and constants the evaluator accepts, plus
	 // usage notes.
	 return
		"\n\t\t\t\t\tC O M A N D O S\n" +
		"\n\tComando\t\tFunción\t\t\t\tEjemplo\n\n" +
		"\t+\t\t\tsuma\t\t\t\t\tx+2\n" +
		"\t-\t\t\tresta\t\t\t\t\tx-5\n" +
		"\t*\t\t\tmultiplicación\t\t\t\t3*x\n" +
		"\t/\t\t\tdivisión\t\t\t\t-1/x\n" +
		"\t( )          agrupación\t\t\t\t(x+2)/(3*x)\n" +
		"\t^\t\t\tpotenciación\t\t\t\t(-3*x)^2\n" +
		"\t%\t\t\tresto de la división\t\t\tx%5\n" +
		"\tsqrt()\t      raíz cuadrada \tsqrt(x)\n"+
		"\tRAIZ()        raíz cuadrada\t    RAIZ(x)\n"+
		"\tmod()\t\t\tresto de la división\t\t\tmod(x,5)\n"+
		"\tsen()\t\t\tseno\t\t\t\t\tsen(x^2)\n" +
		"\tcos()\t\t\tcoseno\t\t\t\tcos(-3*x)\n" +
	   	"\ttan()\t\t\ttangente\t\t\t\ttan(x)\n" +
	   	"\tatan()\t\t\tarcotangente\t\t\t\tatan(x-3)\n" +
	   "\tasen()\t\t\tarcoseno\t\t\t\tasin((x+5)/(3^x))\n" +
	   	"\tacos()\t\t\tarcocoseno\t\t\t\t2-acos(-x+3)\n" +
	   	"\tsinh()\t\t\tseno hiperbólico\t\t\tsinh(x)\n" +
	   "\tcosh()\t\t\tcoseno hiperbólico\t\t\t-3*cosh(1/x)\n" +
	   "\ttanh()\t\t\ttangente hiperbólica\t\t\ttanh(x)/2\n" +
	   "\tasinh()\t\t\tarcoseno hiperbólico\t\t\t2*asinh(x)/3\n" +
	   	"\tacosh()\t\tarcocoseno hiperbólico\t\t(2+acosh(x))/(1-x)\n" +
	   	"\tatanh()\t\t\tarcotangente hiperbólica\t\tatanh(x)*(3-x^(1/x))\n" +
	   	"\tln()\t\t\tlogaritmo natural\t\t\tln(x)+1\n" +
	   "\tlog()\t\t\tlogaritmo base 10\t\t\t-2*log(x)-1\n" +
	   	"\tln(x)/ln(a)\t\t\tlogaritmo base a\t\t\t-2*ln(x)/ln(a)-1\n" +
	   	"\tabs()\t\t\tvalor absoluto\t\t\t\tabs(x-2)\n" +
	   "\trand()\t\t\tvalor aleatorio\t\t\t\trand()\n" +
	   "\tre()\t\t\tparte real de un Complejo\t\tre(2+9*i)\n" +
	   	"\tim()\t\t\tparte imaginaria de un Complejo\tim(-8+7*i)\n" +
	   "\tangle()\t\t\tángulo en pos. estándar\t\tangle(x,2)\n\n\n"+
	   "\t\tO P E R A D O R E S   DE   R E L A C I Ó N   D E   O R D E N\n" +
	   "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n\n" +
   	   "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n" +
	   "\t==\t\t\tigual que\t\t\t\t2*(30+5)==2*30+10\n" +
	   "\t!=\t\t\tdiferente que\t\t\t\t(x+2)^2!=x^2+2^2\n" +
	   "\t>\t\t\tmayor que\t\t\t\tx>2\n" +
	   "\t<\t\t\tmenor que\t\t\t\tx+1<2\n" +
	   "\t<=\t\t\tmenor igual que\t\t\t2<=8\n" +
	   "\t>=\t\t\tmayor igual que\t\t\tx>=2\n\n" +
	   "\n\t\t\t\tO P E R A D O R E S   L Ó G I C O S\n\n" +
	   "\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)\n" +
	   "\tComando\t\tOperador\t\t\t\tEjemplo, digitar\n\n" +
   	   "\t!\t\t\tno\t\t\t\t\t!(2==2)\n" +
	   "\t&&\t\t\ty\t\t\t\t\t(-2==-2)&&(4!=2)\n" +
	   "\t||\t\t\to\t\t\t\t\t!(x==x)||(2!=4)\n\n" +
	    "\t\t\t\t\tC O N S T A N T E S\n\n" +
        "\tComando\t\tValor\t\t\t\t\tEjemplo, digitar\n\n"+
		"\tpi\t\t\t3,141592653589793\t\t\tpi+cos(x)\n" +
		"\te\t\t\t2,718281828459045\t\t\te+1\n" +
        "\n\n" +
	 "\t\t\t\t\tLimitaciones\n\n"+
	" * Este es un graficador para fines didácticos.\n" +
	"   Grafica bien funciones generales que no presenten grandes oscilaciones.\n"+
	"\n\t* Arrastrando el ratón en  la zona de graficación, se presentan\n" +
	   "\t  las coordenadas.\n"+
	 "\n\t* Este graficador usa el evaluador de expresiones matemáticas JEP,\n"+
	 "\t  por Nathan Funk, sitio web: http://jep.sourceforge.net\n" +
	 "\n\t* Diseño e implementación...\n"+
     "   Prof. Autor Ficticio \n"+
	  "    profesor@correo.example  \n"+
  	 "   Universidad Ficticia\n" +
  "   Escuela de Matemática\n";

	} // information
} // clase GrafTan
