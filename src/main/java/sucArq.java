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

// Construye los primeros poligonos de una sucesion de poligonos de Arquimedes
//  inscritos en una circunferencia, a partir del angulo del poligono inicial
public class sucArq extends Applet implements Runnable {

  int anchoApplet, altoApplet;
  int altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion;
  panelbotones panel = new panelbotones (this);  
  regionGraf lienzo = new regionGraf (this);
  /**
   * Half the central angle one side spans, in degrees; 180/ang is the side count, so 45 gives 4
   * sides.
   */
  double ang=45;  //angulo (en grados) del poligono actual
  volatile boolean siga = false;  //termina cualquier ciclo, ademas indica si ang es correcto
  boolean limpiar = false;  //limpia el lienzo si esta en true
  String mensaje ="";
  int lados =0; //lados que faltan por dibujar del poligono actual
  Thread runner;
  Color coo=new Color(150, 70, 100);  //color del poligono del momento
  volatile int numpoli = 1;    //muestra la cantidad de poligonos que se construiran en la sucesion
  volatile boolean sigahilo=false;
  int x0, y0; //coordenadas del centro en la zona de graficacion
  int radio =0; //radio de la circunferencia
  int total;  //total de lados
  /**
   * The drawing thread writes pt1 and pt2 in dibuPoli and Graficar reads them on repaint; each
   * repaint adds only the segment between them to the buffer.
   */
  int[] pt1=new int[2];  //1 punto en el borde de la circunferencia
  int[] pt2=new int[2]; //2 punto el borde de la circunferencia
  int pausa=2000; //indica los milisegundos de demora entre un segmento y otro
  int boton=1;   //orden del boton que se utiliza en action 
  int numpolif = 1; //cantidad de poligonos elegida al iniciar la construccion


  public void init()   {
    getAppletContext().showStatus("mgarcia");
    getAppletInfo();   

    // obtenemos los valores del ancho y alto del applet
    anchoApplet = this.getSize().width;  
    altoApplet = this.getSize().height;  

    this.setBackground(new Color(48, 104, 152));

    //Evaluamos el porcentaje de traduccion al dibujo que vamos a ocupar
    
    altoDeZonaDeGraficacion= Math.round(60*altoApplet/100);  // 60%

    //escogemos las medidas de la zona de graficacion
    lienzo.resize(anchoApplet-10, altoDeZonaDeGraficacion);
    this.add(lienzo); 
    this.add(panel);
    // The buffer takes the canvas size after the resize, and its contents persist between
    // repaints, so earlier segments stay until cleared.
    d=lienzo.getSize();  //obtenemos la medida
    img=createImage(d.width, d.height);  //creamos el buffer
    Gimg=img.getGraphics(); //Creamos un instancia de Graphics para el buffer 
}

  public void start() {
    lienzo.repaint();
    if (runner==null){
    }
    runner =new Thread (this);
    runner.start();
  }

  public void stop() {
    if (runner!=null) {
    }
    runner.stop();
    runner=null;
   }

  public void pause (int milis){
    try {Thread.sleep(milis);} catch(InterruptedException e){}
  }
 
 /**
  * Only clicks on b1 act; returning true marks every event as handled so none propagates.
  */
 public boolean action(Event evt, Object arg) {
    if ((evt.target instanceof Button)&&(evt.target==panel.b1)) {
      stop(); start(); // a new thread: no step of an earlier construction can land on this one
      // boton 1 means the button starts a construction, 2 means it stops the running one.
      if (boton==1){
        siga=false; //vuelve el siga falso al cambiar los angulos para que vuelva a iniciar
        sigahilo=false;
        dibuPoli();
	//borrara los poligonos anteriores al volver a construir
	lados = 0; //asigna lados a 0 para que no realice ninguna construccion
	numpoli = 1;
	try {
	  //compruebe si el usuario introdujo el numero en angulos,
          ang=Double.valueOf(panel.inputC.getText()).doubleValue();
  	  siga=true;
	  mensaje=("");
	}
	catch (java.lang.NumberFormatException E) {
	  siga=false;
	  mensaje=("Incorrecto, no es un n\u00famero");
	}
	//cantidad de veces que cabe ang en 180
	double cociente = 180/ang;
	lados =(int)cociente;
	total = lados;
	//ahora comprobaremos si el ang es divisible para que su medida aparezca mas de 1 vez en 180. 	y si es mayor que 0 y menor que 90.
	if ((siga==true) && (((cociente-(int)(180/ang))!=0) || (ang>=90) || !(ang>0))){
	   siga=false;
	   mensaje=("No es la medida de un \u00e1ngulo de \u00c1rquimedes");
	}
	if (siga==true){
	    limpiar=true;
            // Fewer sides allow more doublings: 4 sides give 4 polygons (4, 8, 16, 32), 6 give 3
            // (6, 12, 24), 9 or more give 2.
            if (lados<5){
	      numpoli=4;
            }
            else if (lados<9){
	      numpoli=3;
	    }
	    else {
	      numpoli=2;
	    }
	   
	   mensaje = ("Se construir\u00e1n los "+numpoli+" primeros pol\u00edgonos de la sucesi\u00f3n");
          
	   sigahilo=true;
	   boton=2;
	   panel.b1.setLabel("Parar construcci\u00f3n");
	   // For example 45 degrees gives 750 ms per side and 60 gives 1000 ms.
	   pausa = (int)(1000*ang/60);  //provoca que la velocidad de construccion sea constante
	   
	    // Keeps the starting count so dibuPoli can tell the initial polygon apart after run
	    // decrements numpoli.
	    numpolif = numpoli;
	}
        panel.info.setText(mensaje);
        lienzo.repaint(); //para borrar lo que no tiene que aparecer en la pantalla
      }
      else {
	// lados=0 and siga=false make dibuPoli leave its loop at the next check; limpiar clears the
	// canvas on the next repaint.
	boton=1;
	panel.b1.setLabel("Iniciar construcci\u00f3n");
        siga=false; //vuelve el siga falso al cambiar los angulos para que vuelva a iniciar
        sigahilo=false;
	lados=0;
	int n=0;
	limpiar=true;
        lienzo.repaint();
	pause(50);
      }
    } 
  return true; 
  }
  
  /**
   * Each pass with work pending draws one whole polygon, then halves ang so the next has twice the
   * sides (45 to 22.5 gives 8), until numpoli reaches 0.
   */
  public void run()  {

for(;;){
    if  ((numpoli>0)&&(sigahilo==true)) {


      int verde = 25+(int)(100*Math.random());
      int azul = 25+(int)(100*Math.random());
      coo = new Color(180, verde, azul);
      dibuPoli();
      ang=ang/2;
      lados = (int)(180/ang);
      total = lados;
      numpoli--;
      // Multiplying before dividing keeps the integer step exact enough: 750 becomes 562, then
      // 421, so polygons with more sides draw each side faster.
      pausa=(pausa*3/4);
    }
  } 
}


  public void dibuPoli(){			//comienza a dibujar los poligonos
    while((siga==true)&&(lados>0)){		//como los poligonos construidos siempre son pares inscritos en una circunferencia, se mantiene el centro inicial en un mismo punto
      if (total==lados-1){
	lienzo.repaint();		//se repite para que borre los lados anteriores
      }
      // total-lados is the side index k from 0; ang*PI/90 is 2*ang in radians, so side k spans
      // 2*ang*k to 2*ang*(k+1) degrees, e.g. with 45 the second side runs from 90 to 180.
      pt1=girar(radio, ang*(total-lados)*(Math.PI)/90, x0+radio, y0);
      pt2=girar(radio, ang*(total-lados+1)*(Math.PI)/90, x0+radio, y0);
      lienzo.repaint();
      pause(pausa);	//indica los milisegundos que ha de esperar entre cada trazo

      //en el poligono inicial vuelve a dibujar el primer lado
      if ((numpoli==numpolif)&&(lados==1)){
	pt1=girar(radio, 0, x0+radio, y0);
	pt2=girar(radio, ang*(Math.PI)/90, x0+radio, y0);
	lienzo.repaint();
	pause(pausa);	//deja que se dibuje antes de que empiece el poligono siguiente
      }
      // After the last side of the last polygon siga turns false, so the loop ends after this pass
      // and the button returns to start mode.
      if ((lados==1)&&(numpoli==1)){
        siga = false;
        mensaje="";
	panel.b1.setLabel("Iniciar construcci\u00f3n");
        boton=1;
      }
      lados--;
    }
    
  }

  /**
   * Returns the point at angulo radians on a circle of radius radioGiro around (x0, y0), truncated
   * toward zero; screen y grows downward, so larger angles turn clockwise.
   */
  public int[] girar(int radioGiro, double angulo, int cx,int cy){
    int[] resultado=new int[2];
    int a, b;
    int nx, ny; 
 
    a = cx-x0;	//magnitud de ax
    b = cy-y0;  //magnitud de ay
    
    nx = (int)(radioGiro*Math.cos(angulo));//desplazamiento en x respecto al centro
      ny = (int)(radioGiro*Math.sin(angulo)); //desplazamiento en y respecto al centro
    resultado[0] = nx+x0;
    resultado[1] = ny+y0;

    return(resultado);
  }

//***************  Region grafica
class regionGraf extends Canvas{
   Point punto;

   regionGraf(sucArq parent){
     punto = new Point(1000, 1000);
   }
   /**
    * Returning false leaves the event unhandled so AWT passes it on to the container.
    */
   public boolean mouseDrag(Event evt, int x, int y){
     lienzo.punto = new Point(x, y);
     lienzo.repaint();
     return(false);
   }
   public boolean mouseDown(Event evt, int x, int y){
     lienzo.punto = new Point(x, y);
     lienzo.repaint();
     return(false);
   }

   /**
    * Calls paint without clearing first, since paint copies the whole buffer; the default clear
    * would flicker.
    */
   public void update (Graphics g){
    paint(g);
   }

   public void paint(Graphics g){
    // Graficamos en el buffer sin parpadeos
    Graficar(Gimg);
    // Dibujamos la imagen actualizada
    g.drawImage(img, 0, 0, this);
  }

 /**
  * Sets x0, y0 and radio, which dibuPoli and girar read, so those stay 0 until the first paint.
  */
 void Graficar (Graphics g){

  //**************  Inicializacion de objetos graficos    ****************
  double d =0;
  Font miFont = new Font("Times", Font.PLAIN,12);
  this.setBackground(Color.white);    //zona de graficacion de fondo blanco

  //**************  Obtenemos las medidas del dibujo   ***************
  int anchoDeZonaDeGraficacion = this.getSize().width;
  int altoDeZonaDeGraficacion = this.getSize().height;

  x0=anchoDeZonaDeGraficacion/2;
  y0=altoDeZonaDeGraficacion/2;
  
  // The segment is drawn before the clear below, so a repaint with limpiar set erases the segment
  // it just drew.
  g.setColor (coo);
  g.drawLine (pt1[0], pt1[1], pt2[0], pt2[1] );

  //*********** dibujamos el borde  ******************
  //Limpia la zona grafica de la aplicacion
  if (limpiar == true){
    g.setColor(Color.white);     
    g.fillRect(0, 0, anchoDeZonaDeGraficacion, altoDeZonaDeGraficacion);
    limpiar = false;
  }
  
  g.setColor (Color.black);
  //Primer linea superior
  g.drawLine (0, 0, anchoDeZonaDeGraficacion, 0);  		//Linea sup.
  g.drawLine (0, 0, 0, altoDeZonaDeGraficacion);    		//Linea izquierda
  g.setColor (new Color(220, 220, 220));
  g.drawLine (0, altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion , altoDeZonaDeGraficacion);  //Linea inferior
  g.drawLine (anchoDeZonaDeGraficacion, altoDeZonaDeGraficacion, anchoDeZonaDeGraficacion, 0);  //Linea derecha
  g.setColor(Color.black);
  
  // A 490x240 canvas gives center (245, 120) and radius 110, leaving 10 px above and below the
  // circle.
  radio = (Math.min(x0, y0))-10;	//radio de los circulos a construir
  g.drawOval (x0-radio, y0-radio, radio*2, radio*2);		//circunferencia inicial a partir de la cual se van creando los poligonos cerrados

  
 } //** fin de grafica

} // * fin de regiongraf

//***    Creacion de botones
//** paneles
class panelbotones extends Panel{
  TextField inputC;
  Label info;
  Label info2;
  Button b1;
  Button b2;
  List lista;

  GridBagLayout gridbag;  // Declaramos un GridBagLayout 
  GridBagConstraints restr; // y un objeto auxiliar

  /**
   * Weights of 0 give the cell no extra space when the panel grows.
   */
  void deRestr(GridBagConstraints c, int gx, int gy, int w,
               int h, int wx, int wy){
     c.gridx = gx; // Celda de la esquina superior izquierda
     c.gridy = gy;
     c.gridwidth = w;  // Cuantas celdas ocupa
     c.gridheight = h;
     c.weightx = wx;   // Peso al cambiar
     c.weighty = wy;   // el tamano de la ventana
  } 

  panelbotones(sucArq parent){  //Constructor

    inputC = new TextField("45");
    gridbag = new GridBagLayout();
    restr = new GridBagConstraints();
    setLayout(gridbag);    
    this.setBackground(new Color(48, 104, 152)); // Mismo color del applet

// - // declaramos y manipulamos la etiqueta del titulo
     deRestr(restr, 0, 0, 5, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.EAST;
     Label t1 = new Label ("CONSTRUCCI\u00d3N DE LOS PRIMEROS POL\u00cdGONOS DE UNA SUCESI\u00d3N DE POL\u00cdGONOS DE ARQU\u00cdMEDES", Label.CENTER);
     gridbag.setConstraints(t1, restr);
     t1.setForeground(Color.white);
     add(t1);
// - // declaramos y manipulamos la etiqueta para indicar que introduzca el angulo inicial de la sucesion
     deRestr(restr, 0, 1, 3, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.EAST;
     Label t2 = new Label ("Indique la medida en grados del \u00e1ngulo del pol\u00edgono inicial de Arquimedes: ",Label.CENTER);
     gridbag.setConstraints(t2, restr);
     t2.setForeground(new Color(176,255,255));
     add(t2);
// - // definimos la entrada
     deRestr(restr, 3, 1, 2, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.EAST;
     gridbag.setConstraints(inputC, restr);
     inputC.setForeground(Color.black);
     inputC.setBackground(new Color(255, 255, 255));
     add(inputC);

// - // declaramos y manipulamos el boton para crear la sucesion a partir del angulo inicial
     deRestr(restr, 0, 3, 5, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.NORTH;
     b1 = new Button ("Iniciar construcci\u00f3n");
     gridbag.setConstraints(b1, restr);
     b1.setBackground(new Color (80, 108, 128));
     b1.setForeground(new Color(176, 255, 255));
     b1.setCursor (Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
     add(b1);
// - // declaramos y manipulamos la etiqueta situada debajo, muestra los mensajes de la aplicacion
     deRestr(restr, 0, 5, 5, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.EAST;
     info = new Label (parent.mensaje, Label.CENTER);
     gridbag.setConstraints(info, restr);
     info.setForeground(new Color(255, 200, 200));
     add(info);   
// - // etiqueta de creditos
     deRestr(restr, 0, 6, 5, 1, 0, 0);
     restr.fill = GridBagConstraints.HORIZONTAL;
     restr.anchor = GridBagConstraints.EAST;
     info2 = new Label ("Realizado por Marta Garcia Rojas", Label.CENTER);
     gridbag.setConstraints(info2, restr);
     info2.setForeground(new Color(255, 200, 200));
     add(info2); 
  }

  public void update (Graphics g){
    paint (g);
  }
  public void paint (Graphics g){

    int anchoDeZonaDeGraficacion = this.getSize().width;
    int altoDeZonaDeGraficacion = this.getSize().height;
  }  
}//** fin de panel text


//****    Informacion del applet
public String getAppletInfo(){
  return "mgarcia";
}


//****   establece los margenes entre la aplicacion y el navegador
public Insets getInsets(){
  return new Insets(5,10,10,10);
}  

// buffer
  private Image img;
  private Graphics Gimg;
  Dimension d;


} // fin de applet
