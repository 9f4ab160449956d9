import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;

//Aproximación de la medida en radianes de un ángulo agudo
public class rad extends Applet implements Runnable
{
  int anchoApplet, altoApplet, altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion ;
  panelbotones panel = new panelbotones(this) ;
  regionGraf lienzo = new regionGraf(this);


  /**
   * Angle in degrees as typed; once a construction starts it holds half the central angle of one
   * side.
   */
  double ang = 45.0;
  volatile boolean siga = false;
  boolean limpiar = false;
  String mensaje = "";
  int lados = 0;

  Thread runner;
  Color coo = new Color(150, 70, 100);
  volatile int numpoli = 1;
  volatile boolean sigahilo = false;
  double angAux = 0;
  int altura=0;
  int pantalla=0;
  int pantalla2=0;
  double medLado=0.0;
  double aprox = 0.0;
  /**
   * Pause per drawn side, in milliseconds.
   */
  int pausa = 2000;
  int boton = 1;
  int numpag = 3;
  boolean entradasig = false;
  double angv = 0;
  boolean nocirc = false;
  private Image img;
  private Graphics Gimg;
  Dimension tamanoLienzo;
  int x0,y0,xx0,yy0;
  int radio = 0;
  /**
   * Set to 1 once the animated construction is finished and the table pages may be shown.
   */
  volatile int siguiente = 0;

  int total;

  int[] pt1 = new int[2];
  int[] pt2 = new int[2];

  //Definiciones iniciales
  public void init()
  {
	  getAppletContext().showStatus( "atorres");
    String info = this.getAppletInfo ();
    anchoApplet = this.getSize().width;
    altoApplet = this.getSize().height;
    this.setBackground(new Color(48, 104, 152));

    // The canvas takes 60% of the applet height using integer division, so 500 pixels give 300.
    altoDeZonaDeGraficacion = java.lang.Math.round(60 * altoApplet / 100);

    lienzo.resize (anchoApplet - 10,altoDeZonaDeGraficacion);


    this.add(lienzo);
    this.add(panel);

    tamanoLienzo = lienzo.getSize();
    // The offscreen buffer keeps the size the canvas has at this point.
    img = createImage(tamanoLienzo.width, tamanoLienzo.height);
    Gimg = img.getGraphics();
    // SIGUIENTES VALORES stays disabled until a construction finishes in dibuPoli.
    panel.b2.disable();
  }

  //Inicia el hilo de la animación
  public void start()
  {
    lienzo.repaint();
    if ( runner == null) {
    }
    runner = new Thread(this);
    runner.start();
  }

  public void stop()
  {
    if (runner != null) {
    }
    runner.stop();
    runner = null;
  }

  //Pausa en la animación
  public void pause ( int milisegundos )
  {
	  try { Thread.sleep ( milisegundos ) ; }
	  catch ( InterruptedException e ) {}
  }

  //Verifica los botones
  public boolean action(Event event,Object what){
    if (event.target instanceof Button)
    {
      if (event.target == panel.b2)
      {
        //Cuando ya terminó la construcción animada
        if (siguiente==1){

          //Se colocan los datos correspondientes a las iteraciones siguientes,
          //luego de las cuales habrá que presionar Iniciar Construcción
          if (numpag>0) {
            // The next page is computed and drawn by Graficar on this repaint, and numpag is
            // counted down there.
            limpiar = true;
            entradasig =true;
            lienzo.repaint();
          }
          else{
            //De esta manera, se "regresa" a la etapa inicial, y se podrá, proporcionar otro
            //valor inicial a la medida del ángulo
            panel.b2.disable();
            panel.b1.setLabel ("Iniciar construcción");
            entradasig =false;
            boton = 1;
            siga = false;
            sigahilo = false;
            lados = 0;
            int contador = 0;
            limpiar = true;
            lienzo.repaint();
            pause(50);
            siguiente = 0;
          }

        }
        //Si no se ha llegado a la etapa de valores siguientes
        else{
          //De igual manera, se "regresa" a la etapa inicial
          panel.b2.disable();
          panel.b1.setLabel( "Iniciar construcción");
          boton = 1;
          siga = false;
          sigahilo = false;
          numpag = 3;
          lados = 0;
          int contador = 0;
          limpiar = true;
          lienzo.repaint();
          pause(50);

          siguiente = 0;
        }

      }
      //Es para Iniciar construccion o para Parar construccion
      if (event.target == panel.b1)
      {
        stop(); start(); // a new thread: no step of an earlier construction can land on this one
        //Si el boton indica que debe iniciarse la construcción (boton=1)
        if (boton == 1)
        {
          //Se inician todas las variables para cargar nuevos datos y una nueva iteración
          siga = false;
          sigahilo = false;
          lados = 0;
          numpoli = 1;
          medLado = 0.0;
          aprox = 0.0;
          siguiente = 0;
          numpag = 3 ;
          mensaje = "";
          nocirc = false;
          pantalla2 = 0;
          try{
            // A non-number leaves siga false, so no construction starts and only the message is
            // shown.
            ang = Double.valueOf(panel.inputC.getText()).doubleValue();
            siga = true;
            mensaje = "";
          }
          catch(NumberFormatException ex){
            siga = false;
            mensaje = "Incorrecto, no es un número";
          }
          double grados = 180.0 / ang;

          lados = 1;
          total = lados;

          // Angles of 90 degrees or more, and of 0 or less, are refused with a message.
          if (siga && (ang >=90 || !(ang > 0))) {
            siga = false;
            mensaje = "No es la medida de un ángulo agudo";
          }
          if (siga) {
            //Se guarda el ángulo dado y se divide entre dos; cada casi-polígono
            //siguiente duplica el número de lados y vuelve a dividir el ángulo entre dos
            angv = ang;
            // From here on ang is half the central angle of one side, which is why a side measures
            // 2 sen(ang) on the circle of radius 1.
            ang = ang / 2.0;

            limpiar = true;

            // Four almost-polygons are animated; the following ones are shown only as tables.
            numpoli = 4;
            mensaje = "";
            //Ángulo inicial de giro: una vuelta completa menos la mitad del ángulo dado
            angAux = ((2.0 * Math.PI) - ((ang * Math.PI) / 180.0));
            pantalla = 1;
            altura = 1;
            sigahilo = true;
            boton = 2;
            panel.b1.setLabel( "Parar construcción");
            // The pause per side, in milliseconds, is proportional to ang: 37.5 degrees gives 625.
            pausa = (int) ((1000.0 * ang)/60.0);
          }


          panel.info.setText(mensaje);
        }
        //Si la gráfica se está construyendo (boton = 2), se trata de Parar construcción

        else{

          panel.b2.disable();
          boton = 1;
          panel.b1.setLabel( "Iniciar construcción");
          siga = false;
          sigahilo = false;
          numpag = 3 ;
          lados = 0;
          int contador = 0;
          limpiar = true;
          lienzo.repaint();
          entradasig = false;
          pause(50);

          siguiente = 0;
        }

      }
    }

    return true;

  }

  //Configura el hilo de ejecución de la animación
  public void run()
  {
    while (true) {
      // The thread polls these flags. A construction starts once the button handler sets siga and
      // sigahilo, with numpoli at 4. siguiente is 1 while the table pages are shown.
      if (numpoli>0 && siguiente != 1 && siga && sigahilo ) {
        // A fixed red of 140 with random green 25-164 and blue 25-124 gives each almost-polygon
        // its own shade.
        int verde = 25 + (int)(140 * Math.random());
        int azul = 25 + (int)(100 * Math.random());
        coo = new Color(140, verde, azul);
        dibuPoli();

        // Each almost-polygon doubles the number of sides and halves the angle. With 75 degrees
        // the four drawn have 1, 2, 4 and 8 sides at 37.5, 18.75, 9.375 and 4.6875 degrees.
        ang = ang / 2;
        total *= 2;
        lados = total;
        numpoli--;
        // Each figure has twice the sides, so the pause per side shrinks by a quarter: 625, 468,
        // 351 and 263 ms for 75 degrees.
        pausa = 3*pausa/4;

      }

    }
  } //cierra método run



  //redondea un número a 5 decimales
  public double redondear(double r) {
    // Keeps 5 decimals: 1.217522858 becomes 1.21752.
    return (Math.round(Math.round(r*100000))/100000.0);
  }

  //redondea un número a 8 decimales
  public double redondear2(double r) {
    return (Math.round(r*100000000)/100000000.0);
  }

  //Se dibuja al Círculo unitario, y a los Casi-Polígonos
  public void dibuPoli(){
  pantalla2 = 1;
    while( siga && lados>0 && sigahilo ){
      if (total == (lados-1))
        lienzo.repaint();

      // The argument is in degrees times PI/90, so each side spans a central angle of 2*ang. For a
      // 75 degree input ang is 37.5, and the single side of the first almost-polygon runs from 0
      // to 75 degrees, across the whole angle.
      pt1 = girar(radio, ang*(total-lados)*Math.PI/90, x0+radio, y0);
      pt2 = girar(radio, ang*(total-lados+1)*Math.PI/90, x0+radio, y0);
      medLado = redondear(2.0 * Math.sin( (ang * Math.PI )/180.0));
      // The table row is written only while pantalla2 is 1, which is the first side of each
      // almost-polygon, so the row shows the value with lados equal to total. For 75 degrees the
      // first row is 1 * 2 sen(37.5°) ≈ 1.2175.
      aprox = redondear2(2.0 * Math.sin( (ang * Math.PI )/180.0) * lados);
      // This is the last side of the fourth almost-polygon. numpoli is only decremented in run
      // after dibuPoli returns, so it is still 1 here. Setting siga to false ends this loop and
      // the work in run, and SIGUIENTES VALORES becomes available.
      if (lados == 1 && numpoli==1) {
        siga = false;
        panel.b2.enable();
        siguiente = 1;
        numpag = 3;
        mensaje = "Oprima SIGUIENTES VALORES, para ver más aproximaciones" ;
        panel.info.setText(mensaje);
        pantalla = 0;

      }
      // The first paint of a run may still carry limpiar, and Graficar clears after drawing the
      // side and the row. The first almost-polygon therefore gets a second paint that draws them
      // again on top of the headers.
      if (pantalla2 == 1 && numpoli == 4){

        lienzo.repaint();
      pause( pausa );
      lienzo.repaint();
      pause( pausa );
      altura++;
      pantalla2 = 0;
      }
      else if(pantalla2 == 1) {
      lienzo.repaint();
      pause( pausa );
       altura++;
      pantalla2 = 0;
      }
      else{

      lienzo.repaint();
      pause(pausa);
      }

      lados--;
    }
  }

  //Giro del punto respecto al origen
  public int[] girar(int r,double An,int x,int y){
    int[] co = new int[2];
    int h = x - x0;
    int k = y - y0;
    // Rotation by angAux + An about (x0, y0), with coordinates truncated toward zero to whole
    // pixels.
    int ac = (int) (r* Math.cos( angAux + An ));
    int jc = (int) (  r * Math.sin( angAux + An ));
    co[0] = ac + x0;
    co[1] = jc + y0;
    return co;
  }

  //Zona gráfica en donde se dibuja y se ejecuta
  static class regionGraf extends Canvas
  {
    Point punto;
    private final rad applet;

    regionGraf(rad applet)
    {
      this.applet = applet;
      punto = new Point(1000,1000);
    }

    public boolean mouseDrag(Event evt, int x,int y){
      applet.lienzo.punto = new Point(x,y);
      applet.lienzo.repaint();
      return false;
    }

    public boolean mouseDown(Event evt, int x,int y){
      applet.lienzo.punto = new Point(x,y);
      applet.lienzo.repaint();
      return false;
    }


    //Pinta miento de la zona gráfica
    public void update(Graphics g)
    {
      // Skipping the default clear avoids flicker, since the whole image is copied from the buffer
      // each time.
      paint(g);
    }

    //Graficación de la zona gráfica
    public void paint(Graphics g)
    {
      // Drawing goes into the offscreen buffer, which keeps what earlier paints drew; only limpiar
      // clears it.
      Graficar(applet.Gimg);
      g.drawImage(applet.img, 0, 0, this);

    }


    //Algoritmo para la graficación de toda la zona gráfica
    void Graficar(Graphics g) {
      Font fuentepeque2 = new Font("Times", Font.PLAIN, 12);

      int ancho = this.getSize().width;
      int alto = this.getSize().height;

	  // The center sits 250 pixels left of the middle so that the table fits to the right of the
	  // circle. The table starts at x0+radio+6 and is about 490 pixels wide.
	  applet.x0 = ancho/2 - 250;
      applet.y0 = alto/2;

      double aux = 0.0;

      //dibuja el polígono requerido
      g.setColor(applet.coo);
      g.drawLine(applet.pt1[0],applet.pt1[1],applet.pt2[0],applet.pt2[1]);

      //Escribe en la tabla la fila del casi-polígono que se está construyendo
	  if (applet.pantalla2 == 1 && applet.sigahilo && applet.siga){
        int i = applet.altura;
      //se escriben los "números" de los casi-polígonos
      g.drawString(""+applet.altura,applet.x0+applet.radio+10+25,applet.y0-114+(int)(i*51.5));
      //se escriben las medidas de los ángulos de los casi-polígonos
			g.drawString( "" + applet.redondear(applet.ang) + "°",applet.x0+applet.radio+10+65+25,applet.y0-114+(int)(i*51.5));
      //se escriben las medidas de los lados de los casi-polígonos
			g.drawString( "" + applet.medLado,applet.x0+applet.radio+10+175+20,applet.y0-114+(int)(i*51.5));

      //se escriben los números de lados en el interior de la circunferencia correspondiente a los casi-polígonos
      g.drawString( "" + applet.lados,applet.x0+applet.radio+10+275+40,applet.y0-114+(int)(i*51.5));

      //se escriben las aproximaciones obtenidas con los casi-polígonos regulares
			g.drawString( "" + applet.aprox,applet.x0+applet.radio+10+375+20,applet.y0-114+(int)(i*51.5));

      }//Cierra el if de pantalla2

      //Limpia la zona gráfica
      if (applet.limpiar) {
        // This clear runs after the side and the row above are drawn, so a paint with limpiar set
        // wipes them. It runs once per request because the flag is reset.
        g.setColor(Color.white);
        g.fillRect(0, 0, ancho, alto);
        applet.limpiar = false;
      }

        //Tabla con los valores siguientes, sin construir la circunferencia
    	if (applet.siguiente==1 && applet.entradasig && applet.numpag>0){
      g.setColor(Color.black);

      //Títulos de columnas
      //se escriben los "números" de los casi-polígonos
      g.setColor(Color.black);
      g.drawString("# de Casi-",applet.x0+applet.radio+10,applet.y0-112);
      g.drawString("Polígono",applet.x0+applet.radio+10+2,applet.y0-100);
      //se escriben las medidas de los ángulos de los casi-polígonos
      g.drawString( "Medida del ángulo",applet.x0+applet.radio+10+65,applet.y0-112);
      g.drawString("del Casi-Polígono",applet.x0+applet.radio+10+66,applet.y0-100);
      //se escriben las medidas de los lados de los casi-polígonos
      g.drawString( "Medida del lado",applet.x0+applet.radio+10+175,applet.y0-112);
      g.drawString("del Casi-Polígono",applet.x0+applet.radio+10+170,applet.y0-100);

      //se escriben los números de lados en el interior de la circunferencia correspondiente a los casi-polígonos
      g.drawString( "# de lados en el" ,applet.x0+applet.radio+10+275,applet.y0-112);
      g.drawString( "interior de ß" ,applet.x0+applet.radio+10+281,applet.y0-100);

      //se calculan las aproximaciones obtenidas con los casi-polígonos regulares
      g.drawString( "Aproximación de la" ,applet.x0+applet.radio+10+375,applet.y0-112);
      g.drawString( "medida de ß en rad" ,applet.x0+applet.radio+10+375,applet.y0-100);

        //Tablas en negro
        //Verticales de las columnas
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-15,applet.x0+applet.radio+6,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+65-4,applet.y0-112-15,applet.x0+applet.radio+10+65-4,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+175-7,applet.y0-112-15,applet.x0+applet.radio+10+175-7,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+275-3,applet.y0-112-15,applet.x0+applet.radio+10+275-3,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+375-6,applet.y0-112-15,applet.x0+applet.radio+10+375-6,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+486,applet.y0-112-15,applet.x0+applet.radio+10+486,applet.y0+112);
        //Horizontales de las filas
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-16,applet.x0+applet.radio+10+486,applet.y0-112-16);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-15,applet.x0+applet.radio+10+486,applet.y0-112-15);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-96,applet.x0+applet.radio+10+486,applet.y0-96);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-95,applet.x0+applet.radio+10+486,applet.y0-95);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+112,applet.x0+applet.radio+10+486,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-44,applet.x0+applet.radio+10+486,applet.y0-44);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+8,applet.x0+applet.radio+10+486,applet.y0+8);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+59,applet.x0+applet.radio+10+486,applet.y0+59);

		g.drawString("Recuerde: si x es el ángulo del Casi-polígono, su lado mide 2 sen ( x )  y la aproximación",applet.x0+applet.radio+10+2,applet.y0+130);
      g.drawString("          que da a la medida en radianes de ß es (# de lados en el interior de ß)*2sen( x )",applet.x0+applet.radio+10+2,applet.y0+130+15);

      //Aviso en lugar del dibujo
      g.setColor(Color.red);
      g.drawString("Para estos valores no tiene sentido realizar",applet.x0-116,applet.y0-10);
      g.drawString("el dibujo por que son demasiados lados",applet.x0-116+6,applet.y0+15);
      g.setColor(Color.black);

      //Valores de las columnas, cuatro filas por página
      applet.altura = 1;
			for(int aux2=0;aux2<4;aux2++ ) {

			applet.medLado = applet.redondear(2.0 * Math.sin( (applet.ang * Math.PI )/180.0));
			double aprox = 2.0 * Math.sin( (applet.ang *Math.PI )/ 180.0 ) * applet.lados;
			applet.aprox = applet.redondear2(aprox);
			// Row numbers continue after the four animated rows. numpag 3, 2 and 1 give rows 5-8,
			// 9-12 and 13-16.
			int i = applet.altura+(4*(4-applet.numpag));
      //se escriben los "números" de los casi-polígonos
			g.drawString( "" + i,applet.x0+applet.radio+10+25,applet.y0-114+(int)((applet.altura)*51.5));

      //se escriben las medidas de los ángulos de los casi-polígonos
			g.drawString( "" + applet.redondear(applet.ang) + "°",applet.x0+applet.radio+10+65+25,applet.y0-114+(int)(applet.altura*51.5));

      //se escriben las medidas de los lados de los casi-polígonos
			g.drawString( "" + applet.medLado,applet.x0+applet.radio+10+175+20,applet.y0-114+(int)(applet.altura*51.5));


      //se escriben los números de lados en el interior de la circunferencia correspondiente a los casi-polígonos
			g.drawString( "" + applet.lados,applet.x0+applet.radio+10+275+40,applet.y0-114+(int)(applet.altura*51.5));

      //se escriben las aproximaciones obtenidas con los casi-polígonos regulares
			g.drawString( ""+ applet.aprox,applet.x0+applet.radio+10+375+20,applet.y0-114+(int)(applet.altura*51.5));

      // The doubling continues where the animation stopped. After the four drawn figures total is
      // 16 and ang is a 32nd of the given angle, 2.34375 degrees for 75.
      applet.total = applet.total*2;
      applet.lados = applet.total;
      applet.ang = applet.ang / 2;
      applet.altura = applet.altura + 1;
                    }
      // Clearing entradasig makes later repaints, such as those from mouse clicks, leave this page
      // alone; only the button sets it again.
      applet.entradasig =false;
      // numpag counts the pages left. The page that brings it to 0 also shows the exact value
      // angv*PI/180, about 1.3090 for 75 degrees.
      applet.numpag = applet.numpag - 1 ;
      if (applet.numpag==0){

                     applet.panel.b2.disable();
                     applet.panel.b1.setLabel( "Iniciar construcción");
                     applet.entradasig =false;
                     applet.boton = 1;
                     applet.siga = false;
                     applet.sigahilo = false;
                     applet.lados = 0;
                     int cont2 = 0;
                     applet.nocirc = true;
					applet.siguiente = 0;
					g.setColor(Color.black);
						double angu = (applet.angv *Math.PI)/ 180.0;
					g.drawString("El valor exacto de ß en radianes es ",applet.x0-116+16,applet.y0+65);
					g.drawString(""+angu,applet.x0-116+26,applet.y0+85);
    		} //Cierra el if (numpag==0)
    	} //Cierra el if general
		//Fin del panel-tabla
    if (applet.siga && applet.pantalla==1) {
      g.setColor(Color.black);
    
      int []pt = new int [2];

	  pt  = applet.girar(applet.radio,0,applet.x0+applet.radio,applet.y0);
      applet.xx0 = pt[0];
      applet.yy0 = pt[1];
      g.drawLine(applet.x0,applet.y0,applet.xx0,applet.yy0);

      double apenAu;
      apenAu = -applet.angAux;
      apenAu = 2.0*Math.PI+apenAu;
      // 2PI - angAux is half the given angle in radians, so this radius sits at +half while the
      // previous one sits at -half. For 75 degrees the radii are at -37.5 and +37.5 degrees.
      // Screen y grows downwards, so positive angles turn clockwise on screen.
      pt  = applet.girar(applet.radio,2*apenAu,applet.x0+applet.radio,applet.y0);
      applet.xx0 = pt[0];
      applet.yy0 = pt[1];
      g.drawLine(applet.x0,applet.y0,applet.xx0,applet.yy0);
	  g.drawString("ß",applet.x0+12,applet.y0+4);

      g.setColor(Color.black);
      //Títulos de columnas
      //se escriben los "números" de los casi-polígonos
      g.drawString("# de Casi-",applet.x0+applet.radio+10,applet.y0-112);
      g.drawString("Polígono",applet.x0+applet.radio+10+2,applet.y0-100);
      //se escriben las medidas de los ángulos de los casi-polígonos
      g.drawString( "Medida del ángulo",applet.x0+applet.radio+10+65,applet.y0-112);
      g.drawString("del Casi-Polígono",applet.x0+applet.radio+10+66,applet.y0-100);
      //se escriben las medidas de los lados de los casi-polígonos
      g.drawString( "Medida del lado",applet.x0+applet.radio+10+175,applet.y0-112);
      g.drawString("del Casi-Polígono",applet.x0+applet.radio+10+170,applet.y0-100);

      //se escriben los números de lados en el interior de la circunferencia correspondiente a los casi-polígonos
      g.drawString( "# de lados en el" ,applet.x0+applet.radio+10+275,applet.y0-112);
			g.drawString( "interior de ß" ,applet.x0+applet.radio+10+281,applet.y0-100);

      //se calculan las aproximaciones obtenidas con los casi-polígonos regulares de radio 1
      g.drawString( "Aproximación de la" ,applet.x0+applet.radio+10+375,applet.y0-112);
      g.drawString( "medida de ß en rad" ,applet.x0+applet.radio+10+375,applet.y0-100);

      //Tablas en negro
        //Verticales de las columnas
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-15,applet.x0+applet.radio+6,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+65-4,applet.y0-112-15,applet.x0+applet.radio+10+65-4,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+175-7,applet.y0-112-15,applet.x0+applet.radio+10+175-7,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+275-3,applet.y0-112-15,applet.x0+applet.radio+10+275-3,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+375-6,applet.y0-112-15,applet.x0+applet.radio+10+375-6,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+10+486,applet.y0-112-15,applet.x0+applet.radio+10+486,applet.y0+112);
        //Horizontales de las filas
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-16,applet.x0+applet.radio+10+486,applet.y0-112-16);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-112-15,applet.x0+applet.radio+10+486,applet.y0-112-15);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-96,applet.x0+applet.radio+10+486,applet.y0-96);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-95,applet.x0+applet.radio+10+486,applet.y0-95);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+112,applet.x0+applet.radio+10+486,applet.y0+112);
        g.drawLine(applet.x0+applet.radio+6,applet.y0-44,applet.x0+applet.radio+10+486,applet.y0-44);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+8,applet.x0+applet.radio+10+486,applet.y0+8);
        g.drawLine(applet.x0+applet.radio+6,applet.y0+59,applet.x0+applet.radio+10+486,applet.y0+59);

		g.drawString("Recuerde: si x es el ángulo del Casi-polígono, su lado mide 2 sen ( x )  y la aproximación",applet.x0+applet.radio+10+2,applet.y0+130);
      g.drawString("          que da a la medida en radianes de ß es (# de lados en el interior de ß)*2sen( x )",applet.x0+applet.radio+10+2,applet.y0+130+15);
        
        applet.pantalla = 0;

    } //cierra el if

    g.setColor(Color.black);
    g.drawLine(0,0,ancho,0);
    g.drawLine(0,0,0,alto);

    g.setColor(new Color(220, 220, 220));
    g.drawLine(0,alto,ancho,alto);
    g.drawLine(ancho,alto,ancho,0);

    g.setColor(Color.black);

    // radio is set at the end of each paint, so everything above uses the radius from the previous
    // paint; it is 0 on the very first paint.
    applet.radio = Math.min(applet.x0, applet.y0) - 10;

    //dibuja la circunferencia mientras se construyen los casi-polígonos
    if (applet.siguiente != 1 && !applet.nocirc){
    g.drawOval(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio);
    }
} //Cierra el método graficar
}

			//Zona donde están los botones y las entradas de datos
static class panelbotones extends Panel
{
  TextField inputC ;
  Label info, info2 ;
  Button b1,b2;
  List lista;
  GridBagLayout gridbag;
  GridBagConstraints restr;
  private final rad applet;

  /**
   * Sets grid cell, span and weights on the shared constraints object; the caller sets fill and
   * anchor each time.
   */
  void deRestr( GridBagConstraints r,
                int x, int y, int w, int h, int wx, int wy )
  {
    r.gridx = x;
    r.gridy = y;
    r.gridwidth = w;
    r.gridheight = h;
    r.weightx = wx;
	r.weighty = wy;
  }

  //Definiciones iniciales de la zona de los botones
  panelbotones( rad applet )
  {
            this.applet = applet;
            inputC = new TextField("75");

            gridbag = new GridBagLayout();
            restr = new GridBagConstraints();
            this.setLayout( gridbag );
            this.setBackground (new Color(48, 104, 152));
            
            //fila 0
            deRestr ( restr, 0, 0, 5, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;

		Label					im = new Label(
			"APROXIMACIÓN DE LA MEDIDA DE UN ÁNGULO AGUDO EN RADIAES UTILIZANDO UN CÍRCULO DE RADIO 1",
			Label.CENTER);
            gridbag.setConstraints( im, restr ) ;
            im.setForeground ( Color.white );
            this.add( im) ;
			
			//fila 1
            deRestr( restr, 0, 1, 3, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
		    Label im2Label = new Label( "Indique la medida en grados del ángulo agudo: ", Label.CENTER ) ;
			gridbag.setConstraints( im2Label, restr ) ;
            im2Label.setForeground ( new Color(176, 255, 255) );
            this.add( im2Label ) ;

            deRestr ( restr, 3, 1, 2, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.EAST;
            gridbag.setConstraints( inputC, restr );
            inputC.setForeground ( Color.black );
            inputC.setBackground ( new Color( 255, 255, 255 ) );
            this.add ( inputC ) ;



            //fila de botones
            deRestr ( restr, 0, 3, 3, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.NORTH;
            b1 = new Button ( "Iniciar construcción" ) ;
            gridbag.setConstraints ( b1, restr ) ;
            b1.setBackground ( new Color(80, 108, 128) ) ;
            b1.setForeground ( new Color(176, 255, 255) ) ;
            b1.setCursor ( Cursor.getPredefinedCursor(Cursor. HAND_CURSOR ) );
            this.add ( b1 ) ;

            deRestr ( restr, 3, 3, 2, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL;
            restr.anchor = GridBagConstraints.NORTH;
            b2 = new Button ( "SIGUIENTES VALORES" ) ;
            gridbag.setConstraints ( b2, restr ) ;
            b2.setBackground ( new Color(80, 108, 128) ) ;
            b2.setForeground ( new Color(176, 255, 255) ) ;
            b2.setCursor ( Cursor.getPredefinedCursor(Cursor. HAND_CURSOR ) );
            this.add ( b2 )  ;

             //fila info
            deRestr ( restr, 0, 5, 5, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL ;
            restr.anchor = GridBagConstraints.EAST ;
            info = new Label( applet.mensaje,Label.CENTER);
		    gridbag.setConstraints( info, restr ) ;
            info.setForeground (new Color(255, 200, 200 ) );
            
            this.add( info) ;

             //fila datos
            deRestr ( restr, 0, 6, 5, 1, 0, 0 );
            restr.fill = GridBagConstraints.HORIZONTAL ;
            restr.anchor = GridBagConstraints.EAST ;
            info2 = new Label( "Realizado por Ana Torres", Label.CENTER);
            gridbag.setConstraints( info2, restr ) ;
            info2.setForeground (new Color(255, 200, 200 ) );
            this.add( info2) ;
     }

  //pinta el panel de los botones
  public void update( Graphics g )
  {
    paint( g ) ;
  }

  //repinta el panel de los botones
  public void paint( Graphics g )
  {
    int ancho = this.getSize().width;
    int alto = this.getSize().height;

  } //cierra el método paint

} 	// cierra el panelbotones

  public String getAppletInfo()
  {
    return "atorres";
  }

  public Insets getInsets()
  {
    // Margins are 5 pixels on top and 10 on the other sides.
    return new Insets(5, 10, 10, 10);
  }

} //Cierra el Applet
