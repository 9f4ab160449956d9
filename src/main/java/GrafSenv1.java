/*
 * Animates how the sine graph grows out of the unit circle. Pressing the start button, or an
 * action event from either text field, sets the interval to [0, 6.32], parses sen(x) with the JEP
 * evaluator and samples it into a vector of x/y pairs, then raises the inicioo flag. The
 * background thread in run() advances the shared angle anng by 0.1 rad every 500 ms and repaints.
 * Once the angle passes 2π, it clears the stored curve and re-enables the button. Each repaint
 * draws the axes, the circle with its rotating arrow, the red sine segments, every stored curve
 * and the drag coordinates into an off-screen image. The scrollbars change one shared
 * pixels-per-unit scale used by both axes.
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

public class GrafSenv1 extends Applet implements Runnable {

	/**
	 * Control strip laid out with GridBagLayout. All of its text fields and buttons are created
	 * here so the applet can style them and read them, but only the title label, btnGraficar, the
	 * two instruction labels and the separator are added to the panel.
	 */
	static class panelbotones extends Panel  // clase derivada de Panel
  {    TextField tfIntervalo, tfFuncion;   // cajas de textos para digitar
       Label info;
       Button btnGraficar,       		  
       btnBorrar,
       btnAyuda;
       GridBagLayout gridbag;
       GridBagConstraints restr;

       /**
        * Writes only the cell position, span and weights into the shared constraints object. fill
        * and anchor keep whatever the previous widget used, so each caller sets them again after
        * calling this.
        */
       void deRestr(GridBagConstraints restr, 
                    int x, int y, 
                    int ancho, int alto, 
                    int wx, int wy)
       { 
         restr.gridx = x;         
         restr.gridy = y;         
         restr.gridwidth = ancho; 
         restr.gridheight = alto; 
         restr.weightx = wx;      
         restr.weighty = wy;
       }
                            // constructor
       panelbotones()    
       { 
         // crea los objetos (componentes o widgets) de cada panel de botones
         // el valor 5 o 20 es el ancho en caracteres de la caja de texto
         tfIntervalo = new TextField("",5);
         tfFuncion = new TextField("",20);      

 
         gridbag = new GridBagLayout(); // administrador del esquema de cajas
         restr = new GridBagConstraints();
         setLayout(gridbag);            // esquema capas para este objeto
         
         
         deRestr(restr, 0, 0, 1, 1, 0, 0);
         restr.fill = GridBagConstraints.HORIZONTAL;
         restr.anchor = GridBagConstraints.EAST;
         Label ayuda = new Label("Relación entre el Círculo Trigonométrico y la Gráfica del Seno", Label.CENTER);
         gridbag.setConstraints(ayuda, restr);
         ayuda.setForeground(new Color(176,255,255));
         add(ayuda);
         
         

         // restricciones de tfIntervalo (no se agrega al panel)
         restr.fill = GridBagConstraints.HORIZONTAL;
         restr.anchor = GridBagConstraints.EAST;
         gridbag.setConstraints(tfIntervalo,restr);

        
         // lo siguiente agrega btnGraficar a panelbotones
         deRestr(restr, 0, 1, 1, 1, 0, 0);
         restr.fill = GridBagConstraints.HORIZONTAL;
         restr.anchor = GridBagConstraints.WEST;
         
         btnGraficar = new Button("Iniciar interactividad");
         gridbag.setConstraints(btnGraficar,restr);
         add(btnGraficar);

         btnBorrar = new Button("Borrar");
         btnAyuda  = new Button("Ayuda");

         // Etiqueta con instrucciones
         deRestr(restr, 0, 2, 1, 1, 0, 0);
         restr.fill = GridBagConstraints.NONE;
         restr.anchor = GridBagConstraints.EAST;
         Label info1 = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
         gridbag.setConstraints(info1,restr);
         info1.setForeground(Color.white);
         add(info1);
         
         // Etiqueta info
         deRestr(restr, 4, 0, 5, 1, 0, 0);
         restr.fill = GridBagConstraints.HORIZONTAL;
         restr.anchor = GridBagConstraints.EAST;
         info = new Label("", Label.CENTER);
         gridbag.setConstraints(info,restr);
         info.setForeground(Color.green);
         add(info);
         
         // barra de separación al final
         deRestr(restr, 0, 2, 1, 1, 0, 0);
         restr.fill = GridBagConstraints.NONE;
         restr.anchor = GridBagConstraints.EAST;
         Label sep = new Label("                                      ", Label.CENTER);
         gridbag.setConstraints(sep,restr);
         add(sep);

       }
  } 


 /**
  * Both components are built when the applet object is constructed. init() only styles them and
  * places them in the layout.
  */
 panelbotones panel = new panelbotones();
 
 regionGraf lienzo = new regionGraf();
 Panel displayPanel = new Panel();
 Font ft7 = new Font("Verdana", Font.PLAIN, 7),
      ft12 = new Font("Verdana", Font.PLAIN, 12),
      ft10 = new Font("Verdana", Font.PLAIN, 10),
      ft16 = new Font("Verdana", Font.PLAIN, 16);
 
 /**
  * numfs is the number of curve slots. numfun is the index of the most recently stored curve, and
  * -1 means none has been stored yet.
  */
 int numfs = 20, numfun; //cantidad de funciones a graficar

 /**
  * Each fun[i] holds Double values in alternating x, y order, so a vector of size 2n describes n
  * sampled points.
  */
 Vector [] fun;

 /**
  * Pixels per unit on each axis. handleEvent always sets both to the same value, which keeps the
  * circle round.
  */
 double escalaX = 30,
        escalaY = 30;

   int anchoApplet, altoApplet, altoDeZonaDeGraficacion, anchoRegionGraf;
  
  int x0, y0;
  double paso;
  String Lafun, funi, funi1;
  double val, varx, imgValy;
  /**
   * Last mouse position while dragging over the canvas. The canvas sets it, and DibujarPuntos
   * reads it.
   */
  int cx, cy;
  /**
   * xmin/xmax hold the interval most recently read by LeaIntervalo. The numbered pairs are the
   * bounds of the two newest curves, copied in DibujarPuntos.
   */
  double xmin, xmax, aux, xmin1, xmax1, xmin2, xmax2;
  /**
   * Angle of the rotating arrow in radians. run() advances it and Graficar draws from it; the two
   * run on different threads.
   */
  double anng = 0;

  Thread runner;

  /**
   * True while the animation runs. action() sets it when graphing starts, and run() clears it
   * after a full turn.
   */
  boolean inicioo = false;

  private Msg f;

  /**
   * init fills only indices 0 to 19. Graficar reads color[i % numfs], so it never reaches the two
   * extra slots.
   */
  Color [] color = new Color[numfs + 2];
  boolean DominioCorrecto = false; // indica error en la lectura del dominio
  boolean ok = true;
	boolean mouseEntra = false; // indica si el mouse entra en la región de graficación
	boolean ErrorLecturaIntervalo, ErrorEnExpresion; // indica si hay errores de sintaxis en el intervalo y en la expresión

   private JEP miEvaluador; // este es el evaluador de expresiones
   Complex valC;

   Scrollbar hScroll;
   Scrollbar vScroll;

   // Datos de cada función
   boolean [] izqEstado = new boolean[numfs], derEstado = new boolean[numfs];
   /**
    * Interval bounds per curve slot, recorded by graf when the curve is stored and read back by
    * DibujarPuntos.
    */
   double[] xmaxs = new double[numfs], xmins = new double[numfs];

   String[] lafun = new String[numfs];

   boolean ArrastraMouse = false;


  public void init() 
  { 
	    setBackground (new Color (219,219,219));
	
		panel.setBackground(new Color(0,128,128));

		// The per-slot arrays were already sized with 20 at field initialisation, so numfs must
		// stay 20 here.
		numfs = 20;
		fun = new Vector[numfs];
	    numfun = -1;

		// Clears every slot and marks both endpoints open, so an empty slot draws nothing until
		// LLenarVector fills it.
		for(int i = 0; i < numfs; i++)
		{
			fun[i] = new Vector(1);
			izqEstado[i]  = true;
			derEstado[i] = true;
			xmaxs[i] = 0;
			xmins[i] = 0;
			lafun[i] = "x-sen(x)";
		}
	    ErrorLecturaIntervalo = false;
	    ErrorEnExpresion = false;
        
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
          
        // 80 matches the initial scrollbar positions: hScroll starts at 80, and vScroll starts at
        // 120, which gives 200 - 120 = 80.
        escalaX = 80;
        escalaY = 80;

        Lafun = "x-sen(x)";
        
		lafun[0] = "x-sen(x)"; 
	    lafun[1] = "x-sen(x)";	    

		funi = Lafun; 
	    funi1 = Lafun; 

        // Default interval [-2, 2], also recorded for the first two slots so DibujarPuntos has
        // bounds before anything is graphed.
        xmin = -2;
	    xmax = 2;
	    xmaxs[0] = xmaxs[1] = xmax;
	    xmins[0] = xmins[1] = xmin;
	  
		aux = 1.0;
		escalaX = 80;
        escalaY = 80;
		valC = new Complex(0d, 0d);

        // crea y prepara el evaluador de expresiones (miEvaluador)
         iniciaEvaluador("x-sen(x)");
		 

     // The canvas sizes its off-screen buffer and places its origin from these two values, so they
     // must be read before the first paint.
     anchoApplet = getSize().width;
	 altoApplet =  getSize().height;

	          // zona de graficación informada en porcentaje del alto.
	          altoDeZonaDeGraficacion = Math.round(70*altoApplet/100); 

	 displayPanel.setLayout(new BorderLayout());
     displayPanel.add(lienzo,"Center");
     // Arguments are orientation, initial value, visible amount, minimum and maximum. The
     // horizontal bar starts at 80 within the range 1 to 200.
     hScroll = new Scrollbar (Scrollbar.HORIZONTAL,80, 1, 1, 200);
     displayPanel.add (hScroll, "South");
     vScroll = new Scrollbar (Scrollbar.VERTICAL, 120, 1,  1, 200);
     displayPanel.add (vScroll, "East");

     displayPanel.resize(anchoApplet - 10, altoDeZonaDeGraficacion);
     panel.resize( anchoApplet - 10, Math.round(30*altoApplet/100));

	 vScroll.setBackground (new Color(182,206,252));
	 hScroll.setBackground (new Color(182,206,252));
	 
	 	 
	 panel.tfFuncion.setBackground(Color.white);
	 panel.tfFuncion.setFont (new Font ("Dialog", Font.PLAIN, 14));
     panel.tfFuncion.setForeground(Color.black);
     panel.tfFuncion.setText(Lafun);
	 

     panel.tfIntervalo.setBackground(Color.white);
     panel.tfIntervalo.setFont (new Font ("Dialog", Font.PLAIN, 18));
     panel.tfIntervalo.setForeground(Color.black);
     // The trailing '[' marks the right end as open. LeaIntervalo reads it that way when it sets
     // derEstado.
     panel.tfIntervalo.setText(" [-2, 2["+"   ");
	 

     panel.btnGraficar.setBackground(new Color(219,219,200));
     panel.btnBorrar.setBackground(new Color(219,219,200));
     panel.btnAyuda.setBackground(new Color(219,219,200));
      
     
	 setLayout(new BorderLayout(1, 1));
	
     add("Center", displayPanel);
	 add("South", panel);

  }

  
  /**
   * Repaints the canvas and launches the animation thread that executes run().
   */
  public void start() 
  {
	  lienzo.repaint();
    if (runner == null);
      runner = new Thread(this);
	    runner.start();
	
  }

  /**
   * Halts the animation thread with Thread.stop and drops the reference, so start() will create a
   * fresh thread.
   */
  public void stop() 
  {
   
    if (runner != null);
	    runner.stop();
		runner = null;
  }

  public void pause(int a) 
  {
    try 
	{ 
	 Thread.sleep(a);
    } 
	catch (InterruptedException e) { }
  }


   /**
    * Runs forever at one tick every 500 ms, so each repaint shows a new frame. Starting from 0,
    * the angle reaches 6.3 after 63 steps, which passes 2π. On the next tick the animation resets,
    * so a full turn takes about 32 seconds.
    */
   public void run() {

   while (true) 
   {
     	  
	  if (inicioo) { 
	    if (anng < 2*Math.PI)anng += 0.1;
        else
        {
			inicioo = false;
			anng = 0;
			// Removing the stored sine curve stops successive runs from stacking copies.
			// Re-enabling the button allows another run.
			borrarf();
			panel.btnGraficar.enable();
       }

	  }
       pause(500);  // tiempo en milisegundos
       lienzo.repaint();      
    }
 }


	// Margenes del applet
    public Insets getInsets() 
    { 
      return new Insets(4, 4, 1, 2); 
    }

	// Un evento que activan los scrollBar
	public boolean handleEvent(Event evt) 
	{
        // Only scrollbar events are handled here. Returning false after repainting leaves the
        // event unconsumed, and every other event goes to the default handler.
        if (evt.target instanceof Scrollbar)
		{
            if (evt.target == hScroll) 
			{
				// The bar's value becomes the scale directly, within 1 to 199. Stored curves keep
				// the sample step 1/escala from when they were filled, so zooming in spreads their
				// points further apart.
				escalaX = escalaY = hScroll.getValue();
				lienzo.repaint();
                return false;
            } 
			else if (evt.target == vScroll) 
			{
			 // The vertical bar is inverted, so moving it up enlarges the scale. Its initial value
			 // of 120 corresponds to the starting scale of 80. Both bars set X and Y together so the circle
			 // stays round.
			 escalaY = (200 - vScroll.getValue());
			 escalaX = escalaY;
	         lienzo.repaint();
	         return false;
		   
            }
        }
        return super.handleEvent(evt);
	}

	/**
	 * Parses the expression first, then reads the interval, and stores a new curve only when both
	 * succeed. If both fail, the expression message below replaces the interval message
	 * LeaIntervalo already wrote into info.
	 */
	public void graf( String funcion)
	{
		Lafun = funcion;
		// Asigna nueva función a miEvaluador:
        AsignarFuncion(Lafun); 
        ok = true;
        LeaIntervalo();

		if (!ErrorLecturaIntervalo && ! ErrorEnExpresion)
		{   
			// The slot written here is numfun, the same slot LeaIntervalo already marked with
			// bracket styles as numfun + 1 before the increment.
			numfun++; // se sube un contador
			lafun[numfun] = Lafun;
			xmaxs[numfun] = xmax;
 		    xmins[numfun] = xmin;
			LLenarVector(numfun % numfs);
			panel.info.setText("");
			panel.tfFuncion.setForeground(Color.black);
		}
		else
		{
			if(ErrorEnExpresion)
			 {
				panel.tfFuncion.setForeground(Color.red);
		        panel.info.setText("Hay un error en la función");
			 }
		}
        lienzo.repaint();
	}

	
	
   public boolean action(Event evt, Object arg) 
	{
	   // Opens a separate help window whose read-only text comes from information().
	   if (evt.target == panel.btnAyuda)
	   {    
                f =  new Msg("Ayuda, comandos y operadores...");
                f.setBackground(new Color(255,255,204));
                TextArea vacio = new TextArea(information ());
                vacio.setEditable (false);
                f.add(vacio);
                f.resize (500,500);
                f.show();
				return true;
			
       	 }

		 
	   // 6.32 is just above 2π (about 6.283), so the sampled curve covers the whole turn the arrow
	   // makes. The button stays disabled until run() finishes the animation.
	   if (evt.target == panel.btnGraficar || evt.target == panel.tfIntervalo || evt.target == panel.tfFuncion)
	   {   
		   panel.tfIntervalo.setText(" [0, 6.32]"+"   ");
		   graf("sen(x)");
			                    
		   inicioo = true; 
		   panel.btnGraficar.disable();
		   
	   }

       if (evt.target == panel.btnBorrar)
	   {   
			// Clears the newest curve and decrements the counter only when numfun > 0. Otherwise
			// it clears slot 0 and leaves the counter unchanged. As a trace: first run stores slot
			// 0 and is cleared with numfun kept at 0; the second run stores slot 1 and drops
			// numfun back to 0.
			if(numfun > 0) { Borrar(numfun % numfs); numfun--; lienzo.repaint();}
			else Borrar(0);
			
           lienzo.repaint(); 
		   
	   }

     	return true;
	}

	/**
	 * Same clearing rule as the Borrar button, synchronized so the animation thread does not clear
	 * a vector while Graficar is drawing it.
	 */
	public synchronized void borrarf()
	{
		if(numfun > 0) { Borrar(numfun % numfs); numfun--; lienzo.repaint();}
			else Borrar(0);
			
           lienzo.repaint(); 
	}

	// rota el punto (a, b) un ángulo anng alrededor del punto (ang, aang)
	public int [] rotar(int a, int b, double anng, int ang, int aang) 
	{
		int c[];
		c = new int[2];

		a = a - ang;
		b = b - aang;

        double scx;
		scx = 1;

		double rx = (a) * Math.cos(anng) + (b) * Math.sin(anng);
		double ry = -1 * (a) * Math.sin(anng) + b * Math.cos(anng);
		
        c[0] = (int)(scx * rx);
		c[1] = (int)(ry);
		c[0] += ang;
		c[1] += aang;
		return c;
	}


	/**
	 * Draws the arrow from the circle centre (ang, aang). The shaft runs ancho + 20 px along x and
	 * alto + 20 px along y at angle anng, with negative sine because screen y points down.
	 */
	public void dibuRayo(Graphics gg, int ang, int aang, int ancho, int alto, double anng)
	  {
		 int a, b, c[], d[];

		 a = (int)(Math.cos(anng)*(ancho+20.0));
	     b = (int)(-Math.sin(anng)*(alto+20.0));
		 gg.drawLine(ang,aang,ang+a, aang + b);

		 // Dibuja la punta de la saeta
         int m, n;	
		 // The arrowhead base is 10 px short of the tip and 10 px either side of the shaft. It is
		 // built on the unrotated horizontal arrow and then turned by rotar. With ancho = 80, the
		 // shaft is 100 px long and the base sits at 90 px.
		 m = ancho+20 - 10;
		 n = 10;
		 
		 c = rotar(ang + m, aang - n, anng, ang, aang);
		 d = rotar(ang + m, aang + n, anng, ang, aang);

		 gg.drawLine(c[0], c[1], ang + a,  aang + b);
		 gg.drawLine(d[0], d[1], ang + a,  aang + b);
		
	  }

    

	/**
	 * Spaces are stripped, the bracket characters are checked, and the text is split at the first
	 * comma. For " [0, 6.32]", l2 is "0" and l1 is "6.32". The returned value is always false, so
	 * callers check ErrorLecturaIntervalo instead.
	 */
	boolean LeaIntervalo()
	{
	   String Interv = panel.tfIntervalo.getText();
	   String Interv2 = ""; 

	   String t1= "", t2="";
			   
	   int d, k = 1, numfun1, l;
	 
       // Supone que no hay error:
	   ErrorLecturaIntervalo = false;

	   // The bracket styles go into the slot graf will fill next: slot 0 when nothing is stored
	   // yet, otherwise numfun + 1.
	   if(numfun < 0)numfun1 = 0;
	   else numfun1 = numfun+1;
	   
	   // quita espacios en blancos
       for( int aa = 0; aa < Interv.length(); aa++)
           if (Interv.charAt(aa) != ' ') Interv2 = Interv2 + Interv.charAt(aa);
	   
	   // lee caracteres [ y ]
	   int izqOk = 0, dereOk = 0; 
	   if (Interv2.charAt(0) == '[' || Interv2.charAt(0) == ']') 
	   {
		   izqOk = 1;
           // Outward brackets mark open ends. A leading '[' is closed (false) and a leading ']' is
           // open (true); at the right end, ']' is closed and '[' is open.
           if(Interv2.charAt(0) == '[')izqEstado[numfun1] = false;
		   else izqEstado[numfun1] = true;
		   
	   }
	   if ((Interv2.charAt(Interv2.length()-1 ) == ']'||Interv2.charAt(Interv2.length()-1 ) == '[') && izqOk == 1)
	   {  
		  dereOk = 1;
          if(Interv2.charAt(Interv2.length()-1 ) == ']')
			  derEstado[numfun1] = false;
		  else derEstado[numfun1] = true;
	   }
       
	   

	   d = Interv2.indexOf(",");
	   String l1 = Interv2.substring(d+1, Interv2.length()-1); 
	   String l2 = Interv2.substring(1, d); 
      
	   if( d == -1 ) dereOk = 0;

       if ( ( dereOk != 0) && !Interv2.equals(""))       
	   {
		  try{          
			  // Parsing goes through Float, so the bounds have float precision. For example, 6.32
			  // becomes about 6.3200002 once widened to double.
			  Float F = Float.valueOf(l1);
              xmax = F.floatValue();

              F = Float.valueOf(l2);
              xmin = F.floatValue();

			  ErrorLecturaIntervalo = false;
		      panel.info.setText("");
		      panel.tfIntervalo.setForeground(Color.black);

		      // Equal bounds are accepted. Only a reversed interval is rejected, and the field is
		      // coloured red.
		      if( xmin > xmax)
			  {
			     ErrorLecturaIntervalo = true;
				 panel.tfIntervalo.setForeground(Color.red);
		         panel.info.setText("Corregir el intervalo");
			  }

		  } catch (NumberFormatException e)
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
       
	   return false;

	}

		// Llena el i-ésimo vector con datos de la función
  void LLenarVector(int i)
   {
	    // The point count is round(escalaX * width). At scale 80 on [0, 6.32], n = round(505.6) =
	    // 506, so k runs from 0 to 504 with x stepping by 1/80 up to 6.3. The vector is cleared
	    // first, so refilling a slot replaces its curve.
	    int h = 1;
		int n = (int)Math.round(escalaX*Math.abs(xmax - xmin));
        fun[i].removeAllElements();
	    fun[i].trimToSize();      
	     
		for (int k=0; k < n - h; k++) 
		{
			
			double x = xmin + k/escalaX;
			double y = Evaluar(x);
			Double Dx = new Double(x); 
			Double Dy = new Double(y);

			// The complex result for the same x is checked, so points with a non-zero imaginary
			// part are dropped. This covers values such as sqrt of a negative number, which have
			// no real plotted point.
			valC = miEvaluador.getComplexValue(); 
			imgValy = Math.abs(valC.im()); //parte imaginaria de y, Si no es cero no es real
	
			// Si es un número real, se incluye: x, y	
			if ( !(Double.isNaN(y) || Double.isInfinite(y) || (imgValy != 0)) )
			{
				fun[i].addElement(Dx);
				fun[i].addElement(Dy);
			}
		}
        fun[i].trimToSize();
   }

   /**
    * Empties one slot. Synchronized with Graficar so drawing never walks a vector that is being
    * cleared.
    */
   synchronized void Borrar(int i)
   {
       fun[i].removeAllElements();
	   fun[i].trimToSize();
   }
  
  // Gráfica funciones
  synchronized void Graficar(Graphics g, int x0, int y0, int alto, int ancho)
    {
       double s1, s2, s3, s4;
	   s1 = s2 = s3 = s4 = 0;

	   int angulo = 1;
	  
	 	   
       // ejes cartesianos
       g.setColor(new Color(187,187,187));
       g.drawLine(x0, 10, x0, alto - 10); //eje y	  
       g.drawLine(10, y0, ancho - 20, y0);// eje x

	   int x1, y1, x2, y2;

	   // The circle's centre is at (x0 - 2e, y0 - e), where e is the scale. The circle sits left
	   // of the origin with its bottom touching the x axis. These two lines are its horizontal and
	   // vertical diameters.
	   g.drawLine( (int) Math.round(x0-3*escalaX - 2), (int) Math.round(y0-escalaY),
                  (int) Math.round(x0-escalaX +  2), (int) Math.round(y0-escalaY));
	   g.drawLine( (int) Math.round(x0-2*escalaX), Math.round(y0+2),
                  (int) Math.round(x0-2*escalaX), (int) Math.round(y0-2*escalaY - 2));

	   // Círculo trigonométrico
	   g.drawOval((int) Math.round(x0-3*escalaX), (int) Math.round(y0-2*escalaY), (int) Math.round(2*escalaX), (int) Math.round(2*escalaY));

	   dibuRayo(g, (int) Math.round(x0-2*escalaX), (int) Math.round(y0-escalaY), 
		                    (int) escalaX, (int) escalaY, anng);



       
	   // numeros del eje x y del eje y
	  if(escalaX>5)
	  { int j,k; j=k=0;
        // Ticks run out to the right edge minus a 20 px margin, mirrored on the left. Only the
        // positive side gets number labels.
        for (int i=1; i<(ancho-20-x0)/escalaX; i++)
	     {
           g.drawLine((int)Math.round(x0+i*escalaX),y0-2,(int)Math.round(x0+i*escalaX),y0+2);
           g.drawLine((int)Math.round(x0-i*escalaX),y0-2,(int)Math.round(x0-i*escalaX),y0+2);
           g.setColor(Color.gray);
		   g.setFont(ft7);
		   g.drawString(""+i,(int)Math.round(x0+i*escalaX)-2,y0+9);
		
          }
	  }

       if(escalaY>5)
	    for (int i=1; i<(y0-10)/escalaY; i++)
	     {
          g.drawLine(x0-2,(int)Math.round(y0-i*escalaY),x0+2,(int)Math.round(y0-i*escalaY));
		  g.drawLine(x0-2,(int)Math.round(y0+i*escalaY),x0+2,(int)Math.round(y0+i*escalaY));
          g.setColor(Color.gray);
		  g.setFont(ft7);
	      g.drawString(""+i,x0-9,(int)Math.round(y0-i*escalaY)+3);
         }

	  // rectangulo
	    g.setColor(new Color(128,128,128));
        g.drawLine(0,0,ancho,0);
        g.drawLine(0,0,0,alto);
        g.setColor(new Color(220,220,220));
        g.drawLine(0,alto,ancho,alto);
        g.drawLine(ancho,alto,ancho,0);
        g.setFont(ft12);
      
		// Títulos en la gráfica pie de graf
	    g.setColor(new Color(0,100,0));
		g.drawString("Círculo Trigonométrico", (int) Math.round(x0-3*escalaX + 10), (int) Math.round(y0-2*escalaY-10));

		// rayo que se gira, función
		if(inicioo)
		{  
		 int bx,by;

		 bx = (int)Math.round(escalaX * Math.cos(anng));
		 by = (int)Math.round(escalaY * Math.sin(anng));

         g.setColor(Color.red);
		  // dibujo del seno que se gira
         g.drawLine(x0 + (int)(escalaX * anng), y0, x0 + (int)(escalaX * anng), y0 - by);

		 // bb is the height of the arrow's tip above the x axis. The segment drops from that tip
		 // to the horizontal diameter, so its length is e * sin(anng). The red line on the graph
		 // at x = e * anng has the same length.
		 int bb = (int)Math.round(escalaY + escalaY * Math.sin(anng));
         g.drawLine(x0 - (int)Math.round((2 - Math.cos(anng)) * escalaX), y0 - bb,  x0 - (int)Math.round((2 - Math.cos(anng)) * escalaX), (int) Math.round(y0 - escalaY));
	     
		}

		// Funciones
		int n = (int)Math.round(escalaX * Math.abs(xmax - xmin)); 
	   			    
 	        for(int i = 0; i < numfs; i++)
            { 
			   // The walk reads pairs: k points at an x, ++k moves to its y, and k + 1, k + 2 hold
			   // the next point, so each pass advances by two values. With 3 points (size 6), k =
			   // 1 draws the left endpoint marker and k = 3 = size - 3 draws the right one.
			   if (fun[i].size() > 2)
               {
			     g.setColor(color[i%numfs]);

			 // Argumentos
               for (int k=0; k < ( fun[i].size() - 3 ) ; k++)
                {
				   Double Argumentos, Valores;

				   Argumentos = (Double) fun[i].elementAt(k); s1 = Argumentos.doubleValue();
				   Valores    = (Double) fun[i].elementAt(++k); s2 = Valores.doubleValue();				

				   Argumentos = (Double) fun[i].elementAt(k+1); s3 = Argumentos.doubleValue();
				   Valores    = (Double) fun[i].elementAt(k+2); s4 = Valores.doubleValue();
				  
				   x1 = (int) Math.round(escalaX*s1);
                   y1 = (int) Math.round(escalaY*s2);
                   x2 = (int) Math.round(escalaX*s3);
                   y2 = (int) Math.round(escalaY*s4);
      
				   if (k == 1)
				   {
				     if(izqEstado[i] == true) g.drawOval(x0 + x1 - 2, y0 - y1 - 2, 4, 4); 
				     else g.fillOval(x0 + x1 - 2, y0 - y1 - 2, 4, 4); 

				   }
				   
				   if (k == fun[i].size() - 3)
				   {	   
				     if(derEstado[i] == true) g.drawOval(x0 + x2 - 2, y0 - y2 - 2, 4, 4); 
				     else g.fillOval(x0 + x2 - 2, y0 - y2 - 2, 4, 4); 
				   }

                   // no une puntos muy separados (discontinuidades)
                   if (Math.sqrt((x1 - x2)*(x1 - x2) + (y2-y1)*(y2-y1)) < altoApplet/4)
				   {
	                  g.drawLine(x0 + x1, y0 - y1, x0 + x2, y0 - y2);
				   }
				   				   
				}
			   }
              else if (fun[i].size() == 2)
                 {
                    g.fillOval((int)Math.round(((Double) fun[i].elementAt(0)).doubleValue()*escalaX + x0) - 1,
                               y0 - (int)Math.round(((Double) fun[i].elementAt(1)).doubleValue()*escalaY) - 1, 2, 2);
                 }
			}
	 }
	
   /**
    * Rounds to two decimals for the coordinate labels. For example, 1.23456 becomes 123.456, which
    * rounds to 123 and gives 1.23.
    */
   double cortar(double a)
    { a = Math.round(100*a)/100.0;
      return a;
    }

	/**
	 * Uses the two newest curves: slots numfun - 1 and numfun when numfun > 0, otherwise slot 0
	 * for both. During a drag, the mouse x is converted to units, pro = (cx - x0) / escalaX; at
	 * scale 80, a pointer 160 px right of the origin gives pro = 2.0.
	 */
	synchronized void DibujarPuntos(Graphics g, int x0, int y0)
    {
	 
	  // Valores iniciales
	  funi = lafun[0]; 
	  funi1 = lafun[0]; 

	  xmin1 = xmins[0];
	  xmax1 = xmaxs[0];

	  xmin2 = xmins[0];
	  xmax2 = xmaxs[0];


	  if(numfun > 0)
	  {
		  xmin1 = xmins[numfun - 1];
		  xmax1 = xmaxs[numfun - 1];

          xmin2 = xmins[numfun];
		  xmax2 = xmaxs[numfun];
		
	      funi = lafun[numfun-1];
	      funi1 = lafun[numfun];
	  }

 	  if(ArrastraMouse)
      {
		double pro = 0;

        pro = (1.0*(cx-x0)/escalaX);
            
        // Strict bounds leave endpoints out. Re-parsing replaces the evaluator's current
        // expression, so after a drag it holds the last function evaluated here.
        if(pro > xmin1 && pro < xmax1)	
		{
		   AsignarFuncion(funi);
            
		   double y1 = Evaluar(pro);        
		   g.setFont(ft10);
           int xx = cx - x0; int yy = (int)Math.round(escalaY*y1);
           g.fillOval(x0 + xx - 2, y0 - yy - 2, 4, 4);           
           
		   g.setColor(new Color(192,192,192));

		   // perpendiculares
		   g.drawLine(x0 + xx, y0 - 0, x0 + xx , y0 - yy);
		   g.drawLine(x0 + xx , y0 - yy , x0 + 0,  y0 - yy);
           
		   g.setColor(Color.black); 

		   // am puts the x label below the axis for positive y and above it for negative y. bm
		   // puts the y label on the side of the y axis away from the point.
		   int am = 10, bm = -28; 
		   if(y1 < 0) am = -5;
		 
		   if(pro < 0) bm = 5;

		   g.drawString(""+ cortar(pro) , x0 + xx - 12, y0 + am);
           g.drawString(""+ cortar(y1) , x0 + bm, y0 - yy + 4);		

		}	
        
		
		pro = (1.0*(cx-x0)/escalaX);

		if(pro > xmin2 && pro < xmax2)		
		{
		    AsignarFuncion(funi1);
		    double y2 = Evaluar(pro);        
		    g.setFont(ft10);
		    int xx = cx - x0; int yy = (int)Math.round(escalaY*y2);

            g.fillOval(x0 + xx - 2, y0 - yy - 2, 4, 4);
           
		   g.setColor(new Color(192,192,192));
		   // perpendiculares
		   g.drawLine(x0 + xx, y0 - 0, x0 + xx, y0 - yy);
		   g.drawLine(x0 + xx , y0 - yy , x0 + 0,  y0 - yy);
           
		   g.setColor(Color.black); 
		   int am = 10, bm = -28; 
		   if(y2 < 0) am = -5;
		   if(pro < 0) bm = 5;
		   g.drawString(""+ cortar(pro) , x0 + xx - 12, y0 + am);
           g.drawString(""+ cortar(y2) , x0 + bm, y0 - yy + 4);		
		}	
		
      }
	}

   
	/**
	 * Drawing surface for the graph. Mouse drags feed cx/cy to DibujarPuntos, and every paint
	 * rebuilds the whole picture off-screen before showing it.
	 */
	class regionGraf extends Canvas 
	{
       
		  private Image buffer; private Graphics gbuffer;
		  

		  regionGraf()
		  {
		  }	

          /**
           * Skipping the default background clear avoids flicker, because paint always covers the
           * canvas with a full buffered image.
           */
          public void update(Graphics g)  // evita borrar el fondo antes de pintar
          {
            paint(g);
          }

		  public boolean mouseDrag(Event e, int x, int y)
		  {
			      ArrastraMouse = true;
				  cx = x; cy = y;
				  repaint();
				  return true;

		  }
		  
		  public boolean mouseUp( Event e, int x, int y)
		  {
			  ArrastraMouse = false;
			  // Resetting the flag hides the coordinate guides on the next paint.
			  cx = cy = 0;
			  repaint();
				  return true;
		  }
		  
 

		  public void paint(Graphics g) 
		  {  
		      
			  int an = anchoApplet;
              int al = altoApplet;

              // A new image the size of the whole applet is created on every paint.
              buffer = createImage(an,al);
              gbuffer= buffer.getGraphics();

              // The origin is shifted 140 px left of centre to leave room for the circle. A 600 x
              // 400 applet puts it at (160, 200).
              int xx0 = anchoApplet/2 - 140;  int yy0 = altoApplet/2;
			
			  setBackground(Color.white);
			  Graficar(gbuffer, xx0, yy0,al, an);
				
			  DibujarPuntos(gbuffer,xx0, yy0);
				 
			  g.drawImage(buffer, 0, 0, null);
			  gbuffer.dispose();

			  
			  GrafSenv1.this.showStatus("Gráfica del Seno");
		
		  }
      
	  }
	 



    /**
     * Each call builds a fresh parser with the standard functions, constants and complex support.
     * Spanish names such as sen, asen, senh, asenh, RAIZ and angulo are mapped to JEP classes, x
     * is declared, and the given expression is parsed.
     */
    public void iniciaEvaluador(String esta_funcion)
	{
        // crea y prepara el evaluador de expresiones (miEvaluador)
        miEvaluador = new JEP();

        miEvaluador.addStandardFunctions(); // funciones matemáticas (sqrt,sin, ...)
        miEvaluador.addStandardConstants();// añade comandos: pi y e
        miEvaluador.addComplex();// añade números complejos   
		miEvaluador.addFunction("RAIZ", new SquareRoot());

		miEvaluador.addFunction("sen", new Sine());

        miEvaluador.addFunction("asen", new ArcSine());

        miEvaluador.addFunction("senh", new SineH());
		miEvaluador.addFunction("asenh", new ArcSineH());
		miEvaluador.addFunction("angulo", new Angle());
		

        miEvaluador.addVariable("x", 0d);

		// analiza la función inicial
        AsignarFuncion(esta_funcion);	
	}

	/**
	 * Parses into the shared evaluator and records parse failure in ErrorEnExpresion, which graf
	 * checks before storing a curve.
	 */
	public void AsignarFuncion(String esta_funcion)
	{ 
	    miEvaluador.parseExpression(esta_funcion);  

		//Error de interpretacion
        ErrorEnExpresion = miEvaluador.hasError();
	}
	


  /**
   * Sets x, then evaluates whatever expression was parsed last, so callers must call
   * AsignarFuncion first.
   */
  public double Evaluar(double x)
  {
	  double val;
	  val = 0;

      miEvaluador.addVariable("x", x);
	  val =  miEvaluador.getValue(); // getValue() Devuelve el valor resultante de la evaluación
	 
 	  return val;
  }
	


  /**
   * Returns a fixed contact string to the applet host.
   */
  public String getAppletInfo() {
    return "autor@correo.example";
  }

  
   /**
    * Top-level window used to show the help text.
    */
   class Msg extends Frame 
   {
	   public Msg(String s) 
       { 
         super(s); 
       }

        public boolean handleEvent(Event e) 
	    {
           // Closing a help window hides and disposes that window.
           if (e.id == Event.WINDOW_DESTROY) 
		    {
               hide();
               dispose();
               return true;
            } else return super.handleEvent(e);
           }
   }
   



 /**
  * Builds the help text shown by the Ayuda button. It lists operators, functions, relational and
  * logical operators, constants and usage notes, with columns aligned by tabs for the TextArea.
  */
 String information() 
  { return "\n"+
"\t\t\t\t\tC O M A N D O S\n"+"\n" +
"\tComando"+"\t\t"+"Función"+"\t\t\t\t"+"Ejemplo"+"\n"+"\n"+
"\t+"+"\t\t\t"+"suma"+"\t\t\t\t\t"+"x+2"+"\n"+
"\t-"+"\t\t\t"+"resta"+"\t\t\t\t\t"+"x-5"+"\n"+
"\t*"+"\t\t\t"+"multiplicación"+"\t\t\t\t"+"3*x"+"\n"+
"\t/"+"\t\t\t"+"división"+"\t\t\t\t"+"-1/x"+"\n"+
"\t( )          agrupación"+"\t\t\t\t"+"(x+2)/(3*x)"+"\n"+
"\t^"+"\t\t\t"+"potenciación"+"\t\t\t\t"+"(-3*x)^2"+"\n"+
"\t%"+"\t\t\t"+"resto de la división"+"\t\t\t"+"x%5"+"\n"+
"\tsqrt()"+"\t      raíz cuadrada "+"\t"+"sqrt(x)"+"\n" +
"\tRAIZ()        raíz cuadrada"+"\t    "+"RAIZ(x)"+"\n"+
"\tmod()"+"\t\t\t"+"resto de la división"+"\t\t\t"+"mod(x,5)"+"\n"+
"\tsen()"+"\t\t\t"+"seno"+"\t\t\t\t\t"+"sen(x^2)"+"\n"+
"\tcos()"+"\t\t\t"+"coseno"+"\t\t\t\t"+"cos(-3*x)"+"\n"+
"\ttan()"+"\t\t\t"+"tangente"+"\t\t\t\t"+"tan(x)"+"\n"+
"\tatan()"+"\t\t\t"+"arcotangente"+"\t\t\t\t"+"atan(x-3)"+"\n"+
"\tasen()"+"\t\t\t"+"arcoseno"+"\t\t\t\t"+"asin((x+5)/(3^x))"+"\n"+
"\tacos()"+"\t\t\t"+"arcocoseno"+"\t\t\t\t"+"2-acos(-x+3)"+"\n"+
"\tsinh()"+"\t\t\t"+"seno hiperbólico"+"\t\t\t"+"sinh(x)"+"\n"+
"\tcosh()"+"\t\t\t"+"coseno hiperbólico"+"\t\t\t"+"-3*cosh(1/x)"+"\n"+
"\ttanh()"+"\t\t\t"+"tangente hiperbólica"+"\t\t\t"+"tanh(x)/2"+"\n"+
"\tasinh()"+"\t\t\t"+"arcoseno hiperbólico"+"\t\t\t"+"2*asinh(x)/3"+"\n"+
"\tacosh()"+"\t\t"+"arcocoseno hiperbólico"+"\t\t"+"(2+acosh(x))/(1-x)"+"\n"+
"\tatanh()"+"\t\t\t"+"arcotangente hiperbólica"+"\t\t"+"atanh(x)*(3-x^(1/x))"+"\n"+
"\tln()"+"\t\t\t"+"logaritmo natural"+"\t\t\t"+"ln(x)+1"+"\n"+
"\tlog()"+"\t\t\t"+"logaritmo base 10"+"\t\t\t"+"-2*log(x)-1"+"\n"+
"\tln(x)/ln(a)"+"\t\t\t"+"logaritmo base a"+"\t\t\t"+"-2*ln(x)/ln(a)-1"+"\n"+
"\tabs()"+"\t\t\t"+"valor absoluto"+"\t\t\t\t"+"abs(x-2)"+"\n"+
"\trand()"+"\t\t\t"+"valor aleatorio"+"\t\t\t\t"+"rand()"+"\n"+
"\tre()"+"\t\t\t"+"parte real de un Complejo"+"\t\t"+"re(2+9*i)"+"\n"+
"\tim()"+"\t\t\t"+"parte imaginaria de un Complejo"+"\tim(-8+7*i)"+"\n"+
"\tangle()"+"\t\t\t"+"ángulo en pos. estándar"+"\t\t"+"angle(x,2)"+"\n"+

"\n"+"\n"+"\n"+ 
"\t\tO P E R A D O R E S   DE   R E L A C I Ó N   D E   O R D E N"+"\n"+
"\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)"+"\n"+"\n"+
"\tComando"+"\t\t"+"Operador"+"\t\t\t\t"+"Ejemplo, digitar"+"\n"+"\n"+
"\t==\t\t\tigual que\t\t\t\t2*(30+5)==2*30+10\n\t!=\t\t\tdiferente que\t\t\t\t(x+2)^2!=x^2+2^2\n\t>\t\t\tmayor que\t\t\t\tx>2\n\t<\t\t\tmenor que\t\t\t\tx+1<2\n\t<=\t\t\tmenor igual que\t\t\t2<=8\n\t>=\t\t\tmayor igual que\t\t\tx>=2\n"+"\n"+
"\n" +
"\t\t\t\tO P E R A D O R E S   L Ó G I C O S"+"\n"+"\n"+
"\tLos siguientes operadores retornan 1 (verdadero) ó 0 (falso)"+"\n"+
"\tComando"+"\t\t"+"Operador"+"\t\t\t\t"+"Ejemplo, digitar"+"\n"+"\n"+
"\t!\t\t\tno\t\t\t\t\t!(2==2)\n\t&&\t\t\ty\t\t\t\t\t(-2==-2)&&(4!=2)\n\t||\t\t\to\t\t\t\t\t!(x==x)||(2!=4)"+
"\n"+"\n"+"\t\t\t\t\tC O N S T A N T E S"+"\n"+"\n"+"\tComando"+"\t\t"+"Valor"+"\t\t\t\t\t"+"Ejemplo, digitar"+"\n"+"\n"+"\tpi\t\t\t"+"3,141592653589793"+"\t\t\t"+"pi+cos(x)"+"\n"+
"\te\t\t\t"+"2,718281828459045"+"\t\t\t"+"e+1"+"\n"+ "\n"+

"\n"+

"\t\t\t\t\tLimitaciones"+"\n"+"\n"+
" * Este es un graficador para fines didácticos.\n"+ 
"   Grafica bien funciones generales que no presenten grandes oscilaciones.\n"+
"\n"+
"\t* Arrastrando el ratón en  la zona de graficación, se presentan\n"+
"\t  las coordenadas.\n"+"\n"+
"\t* Este graficador usa el evaluador de expresiones matemáticas JEP,\n"+
"\t  por Pedro Vargas, sitio web: http://jep.sourceforge.net\n"+"\n"+
"\t* Diseño e implementación...\n"+
"   Prof. Ana Ruiz \n"+
"    aruiz@correo.example  \n"+
"   Instituto Tecnológico de Costa Rica\n"+
"   Escuela de Matemática\n"
;
  }



}
