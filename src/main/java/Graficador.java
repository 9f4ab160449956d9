/*
 * Plots up to twenty functions of x typed by the user, each over its own interval, on an AWT
 * canvas, using one JEP parser for parsing and evaluation. A plot request parses the expression,
 * reads the interval and endpoint kinds with LeaIntervalo, then LLenarVector samples the function
 * into fun[numfun%numfs], a ring of slots where the oldest graph is overwritten after twenty.
 * Painting goes through regionGraf: Graficar draws axes and every stored sample list into an
 * off-screen image, then DibujarPuntos overlays the coordinates under the dragged mouse for the
 * two most recent graphs. The parser, the interval fields xmin/xmax and the error flags are
 * shared, so each caller must parse with AsignarFuncion before it evaluates.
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

public class Graficador extends Applet {

/**
 * Control strip with the function and interval fields, the status label and the three buttons;
 * action reads and colours its fields directly.
 */
panelbotones panel=new panelbotones(this);

// regionGraf : vea abajo la clase interna regionGraf
regionGraf lienzo=new regionGraf(this);

/**
 * Holds the canvas in the centre with the horizontal scale bar below it and the vertical one on
 * the right.
 */
Panel displayPanel;
/**
 * ft7 labels the axis ticks and ft10 the trace coordinates.
 */
Font ft7=new Font("Verdana",Font.PLAIN,7), ft12=new Font("Verdana",Font.PLAIN,12), ft10=new Font("Verdana",Font.PLAIN,10), ft16=new Font("Verdana",Font.PLAIN,16);
/**
 * numfs is the ring size (20). numfun is the index of the newest graph, or -1 before the first
 * one; its slot is numfun%numfs.
 */
int numfs, numfun;
/**
 * Each vector holds alternating Double x and y values (x0, y0, x1, y1, ...), so its size is twice
 * the number of kept samples.
 */
Vector fun[];

/**
 * Pixels per unit on each axis, taken from the scrollbars and used both to space the samples and
 * to map them to pixels.
 */
double escalaX, escalaY;

/**
 * Captured once in init; paint sizes the buffer and places the origin from anchoApplet and
 * altoApplet, not from the canvas's current size.
 */
int anchoApplet, altoApplet, altoDeZonaDeGraficacion, anchoRegionGraf;
int x0, y0;
double paso;
/**
 * Lafun is the text of the expression being plotted; funi and funi1 are the expressions of the two
 * graphs followed by the mouse trace.
 */
String  Lafun, funi, funi1;
/**
 * imgValy holds the absolute imaginary part of the last sampled value; a sample is stored only
 * when it is 0.
 */
double  val, varx, imgValy;
/**
 * Mouse position inside the canvas, written by regionGraf while dragging and reset to 0 on
 * release.
 */
int cx, cy;
/**
 * xmin/xmax hold the interval last read by LeaIntervalo; xmin1/xmax1 and xmin2/xmax2 are the
 * stored intervals of the two traced graphs.
 */
double xmin, xmax, aux, xmin1, xmax1, xmin2, xmax2;
private Msg ventanaAyuda;
/**
 * Indexed by slot, so a graph's colour depends on its slot and not on its expression; only entries
 * 0 to 19 are ever read.
 */
Color color[];
boolean DominioCorrecto, ok, mouseEntra;
/**
 * Set by LeaIntervalo and AsignarFuncion; a graph is stored only when both are false after a plot
 * request.
 */
boolean  ErrorLecturaIntervalo, ErrorEnExpresion;
/**
 * Holds a single parsed expression at a time, so Evaluar always evaluates whatever was parsed
 * last.
 */
private JEP miEvaluador; 
Complex valC;
Scrollbar hScroll; 
Scrollbar vScroll;
/**
 * true means an open endpoint, drawn as a hollow circle; false means closed, drawn filled.
 */
boolean[] izqEstado;
boolean[] derEstado;
/**
 * Per-slot interval and expression text, kept so the mouse trace can re-evaluate a graph after
 * other expressions have been parsed.
 */
double[] xmaxs;
double[] xmins;
String[] lafun;
/**
 * true only between a mouse drag and the next mouse release; DibujarPuntos draws nothing
 * otherwise.
 */
boolean ArrastraMouse;


/**
 * Initialises every slot, creates the parser with the default expression, then builds the layout;
 * the default graph is not sampled, so the canvas shows only axes until the first plot.
 */
public void init() {
DominioCorrecto=false;
ok=true;
mouseEntra=false;

ArrastraMouse=false;

// Arreglos para indicar si cada extremo del intervalo es abierto
 izqEstado=new boolean[20]; derEstado=new boolean[20];
ErrorLecturaIntervalo=false; ErrorEnExpresion=false;

 this.setBackground(new Color(219, 219, 219));

 // The array has 22 entries but only indices 0 to 19 are filled, matching the slot range 0 to
 // numfs-1.
 color=new Color[22];

  color[0]  = new Color(  0,   0, 217);
  color[1]  = new Color(  0,   0,   0);
  color[2]  = new Color( 58, 132, 222);
  color[3]  = new Color(  0,   0, 255);
  color[4]  = new Color(255,  80, 255);
  color[5]  = new Color( 20,  79,  32);
  color[6]  = new Color( 90, 132, 132);
  color[7]  = new Color(119, 119,   0);
  color[8]  = new Color(255,  70,  60);
  color[9]  = new Color( 70,  70, 255);
  color[10] = new Color(163, 178, 217);
  color[11] = new Color( 70,  40,   0);

  color[12] = new Color(158, 132, 222);
  color[13] = new Color(  0,  10, 255);
  color[14] = new Color(255,  10, 255);
  color[15] = new Color( 10,  79,  32);
  color[16] = new Color( 30, 132, 132);
  color[17] = new Color(119, 119,   0);
  color[18] = new Color(255,  40,   0);
  color[19] = new Color( 70, 170, 255);

panel.setBackground(new Color(0, 128, 128));

 // 30 pixels per unit matches the scrollbars' starting state: hScroll starts at 30, and vScroll
 // starts at 170, giving 200-170=30.
 escalaX=30.0d; escalaY=30.0d;
  numfs=20;
  // -1 means no graph yet; the first successful plot raises it to 0 and fills slot 0.
  numfun=-1;
  lafun=new String[numfs];
  xmaxs=new double[numfs];
  xmins=new double[numfs];

  fun=new Vector[numfs];
  // Every slot starts empty, with both endpoints open, a zero interval and the default expression.
  for (int i2=0; i2<numfs; i2++) {
   fun[i2]=new Vector(1);
   izqEstado[i2]=true; derEstado[i2]=true;
   xmaxs[i2]=0.0; xmins[i2]=0.0; 
   lafun[i2]="x-sen(x)";
  }

ErrorLecturaIntervalo=false;
ErrorEnExpresion=false;

 Lafun="x-sen(x)";  // como la funci\u00f3n inicial. \u00c9sta inicializa el evaluador...
 lafun[0]=Lafun; // guarda la funci\u00f3n inicial
 lafun[1]=Lafun;
 funi=Lafun; funi1=Lafun;
 // Agrees with the interval text " [-2, 2[" written into tfIntervalo below: closed at -2, open at
 // 2.
 xmin=-2.0d; xmax=2.0d; // intervalo inicial...
 xmaxs[0]=xmax; xmaxs[1]=xmax; xmins[0]=xmin; xmins[1]=xmin;
 aux=1.0d;
 escalaX=30.0d; escalaY=30.0d;  // escala en x, escala en y
             
valC=new Complex(0.0, 0.0);

 // Inicializar el evaluador con la funci\u00f3n inicial...
 iniciaEvaluador(Lafun);

 // Para ubicaci\u00f3n inicial de los Paneles: Lienzo, panel y displayPanel
 anchoApplet=getSize().width; altoApplet=getSize().height;


 // The division is done on ints before Math.round, so the fraction is already truncated: for a
 // height of 455, 30*455/100 gives 136, not 137.
 int y1=Math.round(30*altoApplet/100); // altura del panel

 altoDeZonaDeGraficacion=Math.round(70*altoApplet/100); // altura de la zona de graficaci\u00f3n

// El displayPanel va a mostrar el Lienzo y los Scrollbar

 displayPanel=new Panel(); 
 // The canvas takes the centre, the horizontal bar the bottom edge and the vertical bar the right
 // edge.
 displayPanel.setLayout(new BorderLayout());

 displayPanel.add(lienzo, BorderLayout.CENTER);
 
 // Scrollbars para cambiar la escala en x y en y
 hScroll=new Scrollbar(Scrollbar.HORIZONTAL,30,1,1,200); // valor inicial 30, rango 1 a 200
 displayPanel.add(hScroll, BorderLayout.SOUTH);
 // The vertical bar is read inverted (escalaY = 200 - value), so moving its thumb up increases the
 // vertical scale.
 vScroll=new Scrollbar(Scrollbar.VERTICAL,170,1,1,200); // valor inicial 170, rango 1 a 200
 displayPanel.add(vScroll, BorderLayout.EAST);

 displayPanel.resize(anchoApplet-10,altoDeZonaDeGraficacion);

 // tama\u00f1o del panel de controles
 panel.resize(anchoApplet-10,y1);

 vScroll.setBackground(new Color(182, 206, 252));
 hScroll.setBackground(new Color(182, 206, 252));


// antes de Graficar, llenar datos iniciales en el panel...
Color ayuda=new Color(219,219,200);
panel.tfFuncion.setBackground(Color.white);
panel.tfFuncion.setFont(new Font("Dialog",Font.PLAIN,14));
panel.tfFuncion.setForeground(Color.black);
panel.tfFuncion.setText(Lafun);
// texto inicial de campo de función

panel.tfIntervalo.setBackground(Color.white);
panel.tfIntervalo.setFont(new Font("Dialog",Font.PLAIN,18));
panel.tfIntervalo.setForeground(Color.black);
// LeaIntervalo removes the spaces; '[' on the left means closed and '[' on the right means open,
// giving [-2, 2).
panel.tfIntervalo.setText(" [-2, 2[   ");

panel.btnGraficar.setBackground(ayuda);
panel.btnBorrar.setBackground(ayuda);
panel.btnAyuda.setBackground(ayuda);

// Plot area in the centre, controls along the bottom.
setLayout(new BorderLayout(1,1));
this.add("Center", displayPanel);
this.add("South",panel); 

}

/**
 * Leaves a margin of 4 pixels at the top and left, 1 at the bottom and 2 at the right around the
 * applet's components.
 */
public Insets getInsets() {
return new Insets(4,4,1,2);
}  

public boolean handleEvent(Event evt) {

  // Changing a scale only repaints; stored samples stay spaced at the scale that was current when
  // they were taken, so after zooming in the polyline's segments get longer instead of being
  // resampled.
  if (evt.target instanceof Scrollbar) {
   if (evt.target==hScroll) { escalaX=hScroll.getValue(); lienzo.repaint(); return false; }
   else
     if (evt.target==vScroll) { escalaY=200-vScroll.getValue(); lienzo.repaint(); return false; }                                
  }
return super.handleEvent(evt);
}

/**
 * Handles the three buttons, plus Enter in either text field, which counts as a plot request; it
 * returns true in every case.
 */
public boolean action(Event evt, Object o) {

  if (evt.target==panel.btnAyuda) {
    // A new help window is created on each click, and any earlier one stays open until closed.
    ventanaAyuda=new Msg(this, "Ayuda, comandos y operadores...");
    ventanaAyuda.setBackground(new Color(255,255,204));
    TextArea información=new TextArea(this.information());
    información.setEditable(false);
    ventanaAyuda.add(información);
    ventanaAyuda.resize(500,500);
    ventanaAyuda.show();
    return true;  
   }
  if (evt.target==panel.btnGraficar||evt.target==panel.tfIntervalo||evt.target==panel.tfFuncion) {

   // The expression is parsed first so that ErrorEnExpresion is current, then LeaIntervalo
   // overwrites xmin/xmax and sets the endpoint kinds of the slot the next graph will use.
   Lafun=panel.tfFuncion.getText();;
   AsignarFuncion(Lafun);
   ok=true;
   LeaIntervalo();
   // Nothing is stored on error; LeaIntervalo has already shown its own message, and an expression
   // error replaces it with the function message.
   if (ErrorLecturaIntervalo||ErrorEnExpresion) {
    
    if (ErrorEnExpresion) {
      panel.tfFuncion.setForeground(Color.red);
      panel.info.setText("Hay un error en la funci\u00f3n");
    }

   }
   else {
         // Ring of slots: numfun=20 gives slot 0, so the twenty-first graph replaces the first
         // one.
         numfun++; // se aumenta el contador global de n\u00famero de gr\u00e1ficas
         lafun[numfun%numfs]=Lafun;
         xmaxs[numfun%numfs]=xmax; xmins[numfun%numfs]=xmin;
         // Samples the expression parsed just above over the xmin/xmax just read; this order must
         // be kept because both are shared fields.
         LLenarVector(numfun%numfs);
         panel.info.setText(""); panel.tfFuncion.setForeground(Color.black);
   
   }
   lienzo.repaint();
  }

  if (evt.target==panel.btnBorrar) { 

   // Clears the newest slot and makes the previous graph the newest. With numfun 0 or -1 only slot
   // 0 is cleared and the counter stays put, so after erasing at 0 the next plot goes to slot 1.
   if (numfun>0) {
     Borrar(numfun%numfs); numfun--; lienzo.repaint();
   }
   else {
     Borrar(0); 
   }

   lienzo.repaint();
  }

return true;
}    // :F action


    
/**
 * Reads an interval written as two brackets around "min,max". '[' on the left or ']' on the right
 * marks a closed end; the reverse bracket marks an open end. It sets xmin, xmax and
 * ErrorLecturaIntervalo and returns false on every path, so callers read the flag.
 */
boolean LeaIntervalo() {
  int  result=1, pos, k=0, m;
  String NewInterv, actual, maximo, minimo;
  String inf="";
  String sup="";
  char temp;
  boolean Encorrectas;
  //  Lee el intervalo: corchetes en los extremos y una coma como separador
 
  NewInterv=panel.tfIntervalo.getText();

  actual="";
  sup=""; inf="";
  int Indice=1;
  ErrorLecturaIntervalo=false;

  // m is the slot the next successful plot will fill, so the endpoint kinds are recorded there
  // before numfun is incremented: numfun=-1 gives 0, and numfun=19 gives 0.
  if (numfun<0) 
   m=0;
  else
   m=(numfun+1)%numfs; 

  // elimina los espacios en blanco
  for (int p=0; p<NewInterv.length(); p++) {
   // Only the ' ' character is removed; tabs and other whitespace remain and make the number parse
   // fail.
   temp=NewInterv.charAt(p);
   if (temp==' '); else { actual=actual+NewInterv.charAt(p); }
  }

  // Verifica la posici\u00f3n de los posibles corchetes; '[' a la izquierda indica extremo cerrado
  if ((actual.length()>0)&&((actual.charAt(0)==']')||(actual.charAt(0)=='[')))
  {
    // The length test keeps charAt(0) from failing on empty input; the right-hand check below
    // relies on Encorrectas already being false in that case.
    Encorrectas=true;
    if ((actual.charAt(0)=='[')){
      izqEstado[m]=false;
    }
    else {

      izqEstado[m]=true;
    }
  }
  else Encorrectas=false;

  // Both ends must be brackets; any other final character rejects the interval.
  if ((Encorrectas==true)&&((actual.charAt(actual.length()-1)==']')||(actual.charAt(actual.length()-1)=='[')))
  {
    Encorrectas=true;
    if ((actual.charAt(actual.length()-1)==']')){
     derEstado[m]=false;
    }
    else {
     derEstado[m]=true;
    }
  }
  else Encorrectas=false;
   
  // lee el m\u00e1ximo y el m\u00ednimo...
  pos=actual.indexOf(",");
  // The first comma splits the bounds, so "[1,2,3]" yields maximo "2,3", which later fails to
  // parse; the bracket at index 0 means pos is at least 1.
  if (pos==-1) Encorrectas=false;
  // For "[-2,2[", maximo is "2" and minimo is "-2". Without both brackets and a comma there are none.
  maximo=Encorrectas?actual.substring(pos+1,actual.length()-1):"";
  minimo=Encorrectas?actual.substring(1,pos):"";


  // Ahora si puede verificar si es numérico
  if ((Encorrectas==true)&&(!actual.equals(""))) { 

   // Float.valueOf parses at float precision before the value widens to double, so an endpoint
   // typed as 0.1 becomes 0.10000000149011612; a decimal point, not a comma, is required.
   try {
         //comprobar si cada cadena es de formato num\u00e9rico...
         xmax=Float.valueOf(maximo).floatValue();
         // If minimo fails to parse, xmax has already been overwritten with the new upper bound.
         xmin=Float.valueOf(minimo).floatValue();
         ErrorLecturaIntervalo=false;
         panel.info.setText("");
         panel.tfIntervalo.setForeground(Color.black);
         // Equal bounds are accepted; LLenarVector then computes 0 samples and stores an empty
         // graph.
         if (xmin>xmax) {
           ErrorLecturaIntervalo=true;
           panel.tfIntervalo.setForeground(Color.red);
           panel.info.setText("Corregir el intervalo");
         }

    }

    catch(NumberFormatException e) {
     ErrorLecturaIntervalo=true;

      panel.tfIntervalo.setForeground(Color.red);
      panel.info.setText("Error en intervalo");
     return false;

    } //trycatch

  } // if
  else {
   // Reached when a bracket or the comma is missing.
   panel.tfIntervalo.setForeground(Color.red);
   panel.info.setText("Error en el intervalo");

   ErrorLecturaIntervalo=true;

  }

return false;
}

/**
 * Steps x from xmin one pixel at a time (1/escalaX units) and stores each (x, y) whose value is
 * finite and real into fun[Indice], using the expression currently parsed in miEvaluador.
 */
void LLenarVector(int Indice) {
//Crea una "matriz" con los valores de la funci\u00f3n...
Double x, y; 
double val; // imgValy>0 indica si hay complejos en la salida...

  // The loop runs k = 0..números-2, giving números-1 samples. For [-2,2] at scale 30, números=120,
  // so 119 samples from -2 to -2+118/30≈1.933, stopping about two pixels short of xmax.
  int números=(int)Math.round(escalaX*Math.abs(xmax-xmin)); 

  // Old samples of a reused ring slot are discarded before refilling.
  fun[Indice].removeAllElements();  
  fun[Indice].trimToSize();

  for (int k=0; k<=números-2; k++) { 

     val=xmin+(k)*1./escalaX; // crea valores de x en el "intervalo"
     y=new Double(Evaluar(val)); // calcula el valor de la funci\u00f3n

     x=new Double(val);
     
     // The complex result is read with x still set to val, so it belongs to the same sample as y.
     valC=miEvaluador.getComplexValue(); 
     imgValy=Math.abs(valC.im());
       
     // A rejected sample leaves no entry, so its neighbours end up adjacent in the vector and
     // Graficar joins them unless they are far apart.
     if (!Double.isNaN(y)) { 
        if (!Double.isInfinite(y)) {
          if (imgValy==0) {
           fun[Indice].addElement(x); fun[Indice].addElement(y);
          }
        }
     }
   } // for
   fun[Indice].trimToSize(); 
}   // llenar vector



/**
 * Empties only the sample vector; the slot's expression text, interval and endpoint kinds keep
 * their values.
 */
void Borrar(int Indice) {
  // borra el vector...
   fun[Indice].removeAllElements(); fun[Indice].trimToSize();

}

// grafica una funci\u00f3n dado un g gr\u00e1ficador, el centro del applet (cx,cy),
// su altura y su ancho...

void Graficar(Graphics g, int cx, int cy, int altura, int anchura) {

// Draws the axes through (cx, cy), unit ticks, a frame, and then each slot's samples as a
// polyline, with markers at both ends.
int i1=1;
double valorA=0.0, valorB=0.0, valorC=0.0, valorD=0.0;
  g.setColor(new Color(187,187,187));// gris variante

  int m,n,w, h;

// Pintar los ejes. Usamos el centro del applet...
  m=cx;
  // The vertical axis runs from y=10 to altura-10 at the centre column.
  g.drawLine(m,10,m,altura-10);
  n=cy;
  g.drawLine(10,n,anchura-20,n);

  int v1=0, b2;

// este if es para pintar las marcas del eje X de la gráfica...
  if (escalaX>5) {
    // Ticks are skipped below 6 pixels per unit, where they would crowd together. Only the
    // positive side gets number labels.
    int i2=0;
    // The bound is in units that fit right of centre: width 600, m=300, scale 30 gives 280/30≈9.3,
    // so ticks 1 to 9.
    for (i2=1; i2<((anchura-20-m)/escalaX); i2++) { 
      w=(int)Math.round(m+(i2)*escalaX);
      v1=(int)Math.round(m-(i2)*escalaX);
      g.drawLine(w,n-2,w,n+2);
      g.drawLine(v1,n-2,v1,n+2);
      g.setColor(Color.gray);
      g.setFont(ft7);
      g.drawString(""+i2,w-2,n+9);
    }
  }

// este if es para pintar las marcas del eje Y de la gráfica...
  if (escalaY>5) {
    int i2=0;
    // Same rule on the vertical axis, counting units from y=10 down to the centre; labels appear
    // only above the axis.
    for (i2=1; i2<((n-10)/escalaY); i2++) {
      h=(int)Math.round(n-(i2)*escalaY);
      b2=(int)Math.round(n+(i2)*escalaY);
      g.drawLine(m-2,h,m+2,h);
      g.drawLine(m-2,b2,m+2,b2);
      g.setColor(Color.gray);
      g.setFont(ft7);
      g.drawString(""+i2,m-9,h+3);
    }
  }

// Dibuja un borde alrededor de la región de graficación...
    g.setColor(new Color(128,128,128));
    // Darker top and left edges with lighter bottom and right edges give the area a sunken look.
    g.drawLine(0,0,anchura,0); g.drawLine(0,0,0,altura); //bordes superior e izquierdo
    g.setColor(new Color(220,220,220));
    g.drawLine(0,altura,anchura,altura); g.drawLine(anchura,altura,anchura,0);

// grafica las funciones que están en el vector fun

int I1, J1, I2, J2, número;

   número=(int)Math.round(escalaX*Math.abs(xmax-xmin)); 

  // Slots are drawn in index order, so a higher slot paints over a lower one where they cross;
  // empty slots are skipped.
  for (int s=0; s<numfs; s++) 
   if (fun[s].size()>2) { 

     g.setColor(color[s%numfs]); 
      // graficar los valores que están en vector fun 
      for (int j2=0; j2<fun[s].size()-3; j2++) {

        Double Dvalor1=(Double)fun[s].elementAt(j2);
        Double Dvalor2=(Double)fun[s].elementAt(j2+1);
        Double Dvalor3=(Double)fun[s].elementAt(j2+2);
        Double Dvalor4=(Double)fun[s].elementAt(j2+3);

        // The stored order is x, y, x, y, so a and b are the x values and c and d the y values.
        double a=Dvalor1;
        double b=Dvalor3;
        double c=Dvalor2;
        double d=Dvalor4;
        // Unit coordinates become pixel offsets from the centre; the screen y is cy minus the
        // offset because screen y grows downward.
        int K1 = (int)Math.round(escalaX*a);
        int K2 = (int)Math.round(escalaY*c);
        int K3 = (int)Math.round(escalaX*b);
        int K4 = (int)Math.round(escalaY*d);

        j2++; // importante, salta al siguiente par (x, y)
        // A segment is drawn only if it is shorter than altoApplet/4 pixels (112 for a height of
        // 450), which leaves a gap where the function jumps, for example where 1/x changes sign.
        I1=K1; J1=K2;
        I2=K3; J2=K4;

        // After the inner increment, j2 is 1 on the first segment, so the marker sits on the first
        // kept sample.
        if (j2==1) // o sea, el primer punto de la funcion
          if (izqEstado[s])
            g.drawOval(cx+I1-2,cy-J1-2,4,4);
          else
            g.fillOval(cx+I1-2,cy-J1-2,4,4);
        // On the last segment j2 equals size-3; with two points (size 4), j2=1 satisfies both
        // tests and both markers are drawn.
        if (j2==fun[s].size()-3) // o sea, el último punto de la función
          if (derEstado[s])
            g.drawOval(cx+I2-2,cy-J2-2,4,4);
          else
            g.fillOval(cx+I2-2,cy-J2-2,4,4);

        // no une puntos demasiado alejados (posibles discontinuidades)
        if (Math.sqrt((I1-I2)*(I1-I2)+(J2-J1)*(J2-J1))<altoApplet/4) 
          g.drawLine(cx+I1,cy-J1,cx+I2,cy-J2); 

      }
    } 
    else
          if (fun[s].size()==2) {
          // A single kept sample has no segment, so it is drawn as a 2x2 dot; the -1 and +1
          // offsets centre the dot on the point.
          Double pt=(Double)fun[s].elementAt(0);
          double resta=pt.doubleValue();
          int I=(int)Math.round(escalaX*resta+cx)-1;
          Double pt2=(Double)fun[s].elementAt(1);
          double resta2=pt2.doubleValue();
          int J=(int)Math.round(escalaY*resta2)+1;
          g.fillOval(I,cy-J,2,2);

          }
}

/**
 * Rounds to two decimals for the trace labels: 1.23456 gives round(123.456)=123, hence 1.23;
 * -0.125 gives round(-12.5)=-12, hence -0.12, since Math.round rounds halves upward.
 */
double cortar(double p) {
double p2;

p2=1.*Math.round(p*100);
 
return p2/100;

}

/**
 * While the mouse is dragged, turns its distance from the centre into an x value and, for each of
 * the two newest graphs whose open interval contains it, marks the point (x, f(x)) with guide
 * lines to both axes and rounded labels. Only the mouse's horizontal position is used.
 */
void DibujarPuntos(Graphics g, int cx, int cy) {
double xValor1=0.0d;

   // The trace follows only the two most recent graphs, slots numfun-1 and numfun (mod numfs). With
   // one graph or none, both refer to slot 0.
   if (numfun>0) {
      // With numfun=21 the traced slots are 0 and 1.
      xmin1=xmins[(numfun-1)%numfs];
      xmax1=xmaxs[(numfun-1)%numfs];
      xmin2=xmins[numfun%numfs];
      xmax2=xmaxs[numfun%numfs];
      funi=lafun[(numfun-1)%numfs];
      funi1=lafun[numfun%numfs];
   }
   else {
      xmin1=xmins[0];
      xmax1=xmaxs[0];
      xmin2=xmins[0];
      xmax2=xmaxs[0];
      funi=lafun[0];
      funi1=lafun[0];
     }

   double yValor=0.0d, NuevoValor=0.0d;
   int coordx;
   if (ArrastraMouse==true) {
             xValor1=0.0d;
             // coordx es la posición del ratón relativa al centro, en pixeles
             coordx=this.cx-cx;
             // A mouse 60 pixels right of centre at scale 30 gives x=2.0; the current scale is
             // used even if the graph was sampled at another one.
             NuevoValor=1.*coordx/escalaX; 
             // The comparison is strict, so even a closed endpoint itself is never traced.
             if (NuevoValor>xmin1&&NuevoValor<xmax1) {
               // This reparses the shared evaluator, so after a drag it holds funi1; action
               // reparses the function field before each plot, so plotting is unaffected.
               AsignarFuncion(funi);
               yValor=Evaluar(NuevoValor);
               if (!Double.isNaN(yValor)&&miEvaluador.getComplexValue().im()==0) {
               g.setFont(ft10);
               int K2 = (int)Math.round(escalaY*yValor); 
               g.fillOval(cx+coordx-2,cy-K2-2,4,4);
               g.setColor(new Color(192,192,192));
               g.drawLine(cx+coordx,cy-0,cx+coordx,cy-K2);
                g.drawLine(cx+coordx,cy-K2,cx+0,cy-K2);
               g.setColor(Color.black);
               int q1, q2; q1=10; q2=-28;
               // The x label goes below the axis, or above it when y is negative; the y label goes
               // left of the vertical axis, or right of it when x is negative. This keeps each
               // label away from its guide line.
               if (yValor<0) q1=-5; if (NuevoValor<0) q2=5;
               g.drawString(""+cortar(NuevoValor),cx+coordx-12,cy+q1);
               g.drawString(""+cortar(yValor),cx+q2,cy-K2+4);
               }
             }
             //  Varias funciones (o puntos) pueden pasar por el mismo punto
             if (NuevoValor>xmin2&&NuevoValor<xmax2) {
               AsignarFuncion(funi1);
               yValor=Evaluar(NuevoValor);
               if (!Double.isNaN(yValor)&&miEvaluador.getComplexValue().im()==0) {
               g.setFont(ft10);
               int K2 = (int)Math.round(escalaY*yValor); 
               g.fillOval(cx+coordx-2,cy-K2-2,4,4);
               g.setColor(new Color(192,192,192));
               g.drawLine(cx+coordx,cy-0,cx+coordx,cy-K2);
                g.drawLine(cx+coordx,cy-K2,cx+0,cy-K2);
               g.setColor(Color.black);
               int q1, q2; q1=10; q2=-28;
               if (yValor<0) q1=-5; if (NuevoValor<0) q2=5;
               g.drawString(""+cortar(NuevoValor),cx+coordx-12,cy+q1);
               g.drawString(""+cortar(yValor),cx+q2,cy-K2+4);
               }
             }
         }
}

/**
 * Canvas that draws everything through an off-screen image and turns mouse drags into trace state
 * on the applet.
 */
static class regionGraf extends Canvas {

private final Graficador graficador;
/**
 * A new image the size of the applet is created on every paint.
 */
private Image buffer; // este objeto servirá como buffer
private Graphics gbuffer; // acceso al buffer
     
regionGraf(Graficador graficador) {
this.graficador = graficador;
}

  // no borra el fondo: todo se pinta desde el buffer
  public void update(Graphics g) {
   // Painting straight from the buffer without clearing first avoids flicker, since the image
   // covers the whole area.
   paint(g);
  }
  
  /**
   * Stores the drag position on the applet and repaints so DibujarPuntos can follow it; returning
   * true marks the event as handled.
   */
  public boolean mouseDrag(Event evt, int x, int y) {

    graficador.ArrastraMouse=true;
    graficador.cx=x;
    graficador.cy=y;

    repaint();
    
    return true;
  }
  
  /**
   * Turning ArrastraMouse off makes the next paint show no trace.
   */
  public boolean mouseUp(Event evt, int x, int y) {

    graficador.ArrastraMouse=false;
    graficador.cx=0;
    graficador.cy=0;

    repaint();

    return true;
  }
          
  public void paint(Graphics g) {
     int anchoApplet=graficador.anchoApplet, altoApplet=graficador.altoApplet;

     // Uses the size captured in init, so the buffer and the centre do not follow later changes to
     // the canvas size.
     buffer=createImage(anchoApplet,altoApplet); // construye el buffer
     gbuffer=buffer.getGraphics();

     // The origin is half the applet size, which can differ from the canvas centre because the
     // scrollbars and the control panel take space.
     int cx=graficador.anchoApplet/2; 
     int cy=graficador.altoApplet/2;

     this.setBackground(Color.white);

     // Graphs are drawn before the trace so the trace lies on top.
     graficador.Graficar(gbuffer,cx,cy,altoApplet, anchoApplet);
  
     graficador.DibujarPuntos(gbuffer, cx, cy);        

     // The finished image is copied in one step, then its Graphics is released.
     g.drawImage(buffer,0,0,null);
     gbuffer.dispose();
     
     graficador.showStatus("Graficador"); // pon en barra de estatus qué hace el applet...
 } 

} //clase regionGraf 

// rutinas para el evaluador de funciones JEP

public void iniciaEvaluador(String _miExpresion) {

	// Built only from init in this document, so the functions and constants are registered once.
	miEvaluador = new JEP();
	miEvaluador.addStandardFunctions();
	miEvaluador.addStandardConstants();
	// Complex support lets expressions produce non-real values; LLenarVector and DibujarPuntos
	// keep only results whose imaginary part is 0.
	miEvaluador.addComplex();

	// add some of my own functions in addition
	miEvaluador.addFunction("RAIZ", new SquareRoot());
	// Spanish aliases registered alongside the standard function names, so both sin and sen work.
	miEvaluador.addFunction("sen", new Sine());
	miEvaluador.addFunction("asen",new ArcSine());
	miEvaluador.addFunction("senh",new SineH());
	miEvaluador.addFunction("asenh",new ArcSineH());
	miEvaluador.addFunction("angulo",new Angle());

	// add some variables
	miEvaluador.addVariable("x", 0.0);

        // Parse the input expression, and check for errors
        AsignarFuncion(_miExpresion);
}

/**
 * Parse errors are not thrown but recorded. ErrorEnExpresion reflects only the latest parse,
 * including those made by DibujarPuntos, so action reads it right after its own call.
 */
public void AsignarFuncion(String _miExpresion) {
	// Parse the input expression, and check for errors
	miEvaluador.parseExpression(_miExpresion);
	
        ErrorEnExpresion=miEvaluador.hasError(); 
}

/**
 * Sets x and evaluates whatever expression was parsed last; the caller must have parsed the
 * intended expression first.
 */
public double Evaluar(double _xval) {
double salida=0.0;
	// Cambia el valor de x a _xval de acuerdo al intervalo graficado...
       miEvaluador.addVariable("x", _xval);
       
       // Retorna el valor evaluado
       return miEvaluador.getValue();
}
   
// :F miEvaluador

// clase interna
static class panelbotones extends Panel {
private final Graficador graficador;

// campos de texto, etiqueta de mensajes y botones
     
    TextField tfIntervalo;
    /**
     * Enter in this field or in tfIntervalo starts a plot in action.
     */
    TextField tfFuncion;
    Label info; 
    Button btnGraficar, btnBorrar, btnAyuda;

     /**
      * One constraints object is reused for every component; each setConstraints call takes the
      * values it has at that moment, so deRestr, fill and anchor must be set just before it.
      */
     GridBagLayout gridbag;
     GridBagConstraints restr;

      /**
       * Sets cell, span and weights; every call here passes 0 weights, so the extra space is not
       * spread among the cells.
       */
      void deRestr(GridBagConstraints r, int x, int y, int w, int h, 
                      int wx, int wy) {
               r.gridx=x;          r.gridy=y;
               r.gridwidth=w;      r.gridheight=h;
               r.weightx=wx;       r.weighty=wy;
      }

// aqu\u00ed es donde est\u00e1n los componentes GUI del panel de control
panelbotones(Graficador graficador) {
this.graficador = graficador;

  // The numbers are field widths in columns.
  tfIntervalo=new TextField("",5);
  tfFuncion=new TextField("",20);
  

gridbag  = new GridBagLayout();
restr =  new GridBagConstraints();
setLayout(gridbag);

      // etiqueta funci\u00f3n
      deRestr(restr, 0, 0, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;   
      // Grid layout: row 0 holds the captions and the status label, row 1 the function field
      // (column 0), the interval field (column 2) and the buttons (columns 4, 6 and 8), with empty
      // labels as spacers; row 2 holds the hint.
      Label label0=new Label("Funci\u00f3n",Label.CENTER);                          gridbag.setConstraints(label0,restr); label0.setForeground(new Color(176, 255, 255)); add(label0);
      // textfield para la funci\u00f3n
      deRestr(restr, 0, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;         
      gridbag.setConstraints(tfFuncion,restr);                                               add(tfFuncion);

      // etiqueta Intervalo [0]
      deRestr(restr, 2, 0, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;   
      Label label1=new Label("Intervalo",Label.CENTER);                               gridbag.setConstraints(label1,restr); label1.setForeground(new Color(176, 255, 255)); add(label1);
      // separador
      deRestr(restr, 1, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;   
      Label label2=new Label("",Label.CENTER);                                          gridbag.setConstraints(label2,restr); label2.setForeground(Color.white); add(label2);
      // TextField Intervalo [1]
      deRestr(restr, 2, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;        
      gridbag.setConstraints(tfIntervalo,restr); add(tfIntervalo);
 
     // separador
      deRestr(restr, 3, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;   
      Label label3=new Label("",Label.CENTER);                                         gridbag.setConstraints(label3,restr); add(label3);

      // bot\u00f3n graficar
      deRestr(restr, 4, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.WEST;  
      btnGraficar=new Button("Graficar");
      gridbag.setConstraints(btnGraficar,restr);                                             
      add(btnGraficar);

      // separador                
      deRestr(restr, 5, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;   
      Label label4=new Label("",Label.CENTER);                                         gridbag.setConstraints(label4,restr); add(label4);

      // bot\u00f3n borrar
      deRestr(restr, 6, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.WEST;  
      btnBorrar=new Button("Borrar");
      gridbag.setConstraints(btnBorrar,restr);                           
      add(btnBorrar);

      // separador                
      deRestr(restr, 7, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;   
      Label label5=new Label("",Label.CENTER);                                         gridbag.setConstraints(label5,restr); add(label5);

      // bot\u00f3n ayuda
      deRestr(restr, 8, 1, 1, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.WEST;  
      btnAyuda=new Button("Ayuda");
      gridbag.setConstraints(btnAyuda,restr);           
      add(btnAyuda);
     
      // etiqueta de ayuda
      deRestr(restr, 0, 2, 1, 1, 0, 0);         restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;   
      Label label6=new Label("Arrastre el rat\u00f3n sobre la gr\u00e1fica para ver las coordenadas",Label.CENTER);    gridbag.setConstraints(label6,restr); label6.setForeground(Color.white); add(label6);
  
      // etiquetas info
      deRestr(restr, 4, 0, 5, 1, 0, 0);         restr.fill=GridBagConstraints.HORIZONTAL; restr.anchor=GridBagConstraints.EAST;   
      // Spans columns 4 to 8 of row 0, above the buttons, and shows the error messages set by
      // action and LeaIntervalo.
      info=new Label("",Label.CENTER);                                                            gridbag.setConstraints(info,restr); info.setForeground(Color.green); add(info);
  
      // para ajustar en tama\u00f1o
      deRestr(restr, 0, 2, 1, 1, 0, 0);        
      restr.fill=GridBagConstraints.NONE; restr.anchor=GridBagConstraints.EAST;
      Label z=new Label("                                      ",Label.CENTER);        
      gridbag.setConstraints(z,restr); add(z); 
}  

} // clase panelBotones

/**
 * Returns a fixed text describing the applet to the applet environment.
 */
public String getAppletInfo() {
return "contacto@graficador.example: Matem\u00e1tica, Universidad Modelo";
}



/**
 * Help window; it closes itself without involving the applet.
 */
static class Msg extends Frame {
private final Graficador graficador;

public Msg(Graficador graficador, String title) {
super(title);
this.graficador = graficador;
            // Window closing arrives through the listener model and is passed on as an old-style
            // WINDOW_DESTROY event so that handleEvent below does the closing.
            addWindowListener(new java.awt.event.WindowAdapter() { // el cierre llega como WINDOW_DESTROY
                public void windowClosing(java.awt.event.WindowEvent e) { handleEvent(new Event(e.getWindow(), Event.WINDOW_DESTROY, null)); } });
}

public boolean handleEvent(Event evt) {

  // Hides and releases the window; returning true stops further handling.
  if (evt.id==Event.WINDOW_DESTROY) {
    hide(); dispose(); return true;
  }                                     

  return super.handleEvent(evt);
}   

}  // clase Msg para la ventana Ayuda

/**
 * Builds the help text shown by the Ayuda button: tab-aligned tables of operators, functions,
 * comparison and logical operators that return 1 or 0, constants, and usage notes.
 */
String information() {
String guíaRápida="\n"
           +"\t\t\t\t\tC O M A N D O S"+"\n"+"\n"

           +"\tComando"+"\t\t"+"Funci\u00f3n"+"\t\t\t\t"+"Ejemplo"+"\n"+"\n"

           +"\t"+"+"+"\t\t\t"+"suma"+"\t\t\t\t\t"+"x+2"+"\n"
           +"\t"+"-"+"\t\t\t"+"resta"+"\t\t\t\t\t"+"x-5"+"\n"
           +"\t"+"*"+"\t\t\t"+"multiplicaci\u00f3n"+"\t\t\t\t"+"3*x"+"\n"
           +"\t"+"/"+"\t\t\t"+"divisi\u00f3n"+"\t\t\t\t"+"-1/x"+"\n"
           +"\t"+"( )"+"          "+"agrupaci\u00f3n"+"\t\t\t\t"+"(x+2)/(3*x)"+"\n"
           +"\t"+"^"+"\t\t\t"+"potenciaci\u00f3n"+"\t\t\t\t"+"(-3*x)^2"+"\n"
           +"\t"+"%"+"\t\t\t"+"resto de la divisi\u00f3n"+"\t\t\t"+"x%5"+"\n"

           +"\t"+"sqrt()"+"\t      "+"ra\u00edz cuadrada"+" \t"+"sqrt(x)"+"\n"
           +"\t"+"RAIZ()"+"        "+"ra\u00edz cuadrada"+"\t    "+"RAIZ(x)"+"\n"

           +"\t"+"mod()"+"\t\t\t"+"resto de la divisi\u00f3n"+"\t\t\t"+"mod(x,5)"+"\n"
           +"\t"+"sen()"+"\t\t\t"+"seno"+"\t\t\t\t\t"+"sen(x^2)"+"\n"
           +"\t"+"cos()"+"\t\t\t"+"coseno"+"\t\t\t\t"+"cos(-3*x)"+"\n"
           +"\t"+"tan()"+"\t\t\t"+"tangente"+"\t\t\t\t"+"tan(x)"+"\n"
           +"\t"+"atan()"+"\t\t\t"+"arcotangente"+"\t\t\t\t"+"atan(x-3)"+"\n"
           +"\t"+"asen()"+"\t\t\t"+"arcoseno"+"\t\t\t\t"+"asin((x+5)/(3^x))"+"\n"
           +"\t"+"acos()"+"\t\t\t"+"arcocoseno"+"\t\t\t\t"+"2-acos(-x+3)"+"\n"

           +"\t"+"sinh()"+"\t\t\t"+"seno hiperb\u00f3lico"+"\t\t\t"+"sinh(x)"+"\n"
           +"\t"+"cosh()"+"\t\t\t"+"coseno hiperb\u00f3lico"+"\t\t\t"+"-3*cosh(1/x)"+"\n"
           +"\t"+"tanh()"+"\t\t\t"+"tangente hiperb\u00f3lica"+"\t\t\t"+"tanh(x)/2"+"\n"
           +"\t"+"asinh()"+"\t\t\t"+"arcoseno hiperb\u00f3lico"+"\t\t\t"+"2*asinh(x)/3"+"\n"
           +"\t"+"acosh()"+"\t\t"+"arcocoseno hiperb\u00f3lico"+"\t\t"+"(2+acosh(x))/(1-x)"+"\n"
           +"\t"+"atanh()"+"\t\t\t"+"arcotangente hiperb\u00f3lica"+"\t\t"+"atanh(x)*(3-x^(1/x))"+"\n"

           +"\t"+"ln()"+"\t\t\t"+"logaritmo natural"+"\t\t\t"+"ln(x)+1"+"\n"
           +"\t"+"log()"+"\t\t\t"+"logaritmo base 10"+"\t\t\t"+"-2*log(x)-1"+"\n"
           +"\t"+"ln(x)/ln(a)"+"\t\t\t"+"logaritmo base a"+"\t\t\t"+"-2*ln(x)/ln(a)-1"+"\n"


           +"\t"+"abs()"+"\t\t\t"+"valor absoluto"+"\t\t\t\t"+"abs(x-2)"+"\n"
           +"\t"+"rand()"+"\t\t\t"+"valor aleatorio"+"\t\t\t\t"+"rand()"+"\n"

           +"\t"+"re()"+"\t\t\t"+"parte real de un Complejo"+"\t\t"+"re(2+9*i)"+"\n"
           +"\t"+"im()"+"\t\t\t"+"parte imaginaria de un Complejo"+"\t"+"im(-8+7*i)"+"\n"
           +"\t"+"angle()"+"\t\t\t"+"\u00e1ngulo en pos. est\u00e1ndar"+"\t\t"+"angle(x,2)"+"\n\n"

           +"\n"+"\n"+"\t\t"+"O P E R A D O R E S   DE   R E L A C I \u00d3 N   D E   O R D E N"+"\n"
           +"\t"+"Los siguientes operadores retornan 1 (verdadero) \u00f3 0 (falso)"+"\n\n"
           +"\t"+"Comando"+"\t\t"+"Operador"+"\t\t\t\t"+"Ejemplo, digitar"+"\n\n"
           
           +"\t"+"=="+"\t\t\t"+"igual que"+"\t\t\t\t"+"2*(30+5)==2*30+10"+"\n"
           +"\t"+"!="+"\t\t\t"+"diferente que"+"\t\t\t\t"+"(x+2)^2!=x^2+2^2"+"\n"
           +"\t"+">"+"\t\t\t"+"mayor que"+"\t\t\t\t"+"x>2"+"\n"
           +"\t"+"<"+"\t\t\t"+"menor que"+"\t\t\t\t"+"x+1<2"+"\n"
           +"\t"+"<="+"\t\t\t"+"menor igual que"+"\t\t\t"+"2<=8"+"\n"
           +"\t"+">="+"\t\t\t"+"mayor igual que"+"\t\t\t"+"x>=2"+"\n\n"

           +"\n"+"\t\t\t\t"+"O P E R A D O R E S   L \u00d3 G I C O S"+"\n\n"
           +"\t"+"Los siguientes operadores retornan 1 (verdadero) \u00f3 0 (falso)"+"\n"
           +"\t"+"Comando"+"\t\t"+"Operador"+"\t\t\t\t"+"Ejemplo, digitar"+"\n\n"

           +"\t"+"!"+"\t\t\t"+"no"+"\t\t\t\t\t"+"!(2==2)"+"\n"
           +"\t"+"&&"+"\t\t\t"+"y"+"\t\t\t\t\t"+"(-2==-2)&&(4!=2)"+"\n"
           +"\t"+"||"+"\t\t\t"+"o"+"\t\t\t\t\t"+"!(x==x)||(2!=4)"+"\n\n"

           +"\t\t\t\t\t"+"C O N S T A N T E S"+"\n\n"
           +"\t"+"Comando"+"\t\t"+"Valor"+"\t\t\t\t\t"+"Ejemplo, digitar"+"\n\n"

           +"\t"+"pi"+"\t\t\t"+"3,141592653589793"+"\t\t\t"+"pi+cos(x)"+"\n"
           +"\t"+"e"+"\t\t\t"+"2,718281828459045"+"\t\t\t"+"e+1"+"\n\n\n"

           +"\t\t\t\t\t"+"Limitaciones"+"\n\n"
           
           +" * Este es un graficador para fines did\u00e1cticos."+"\n"
           +"   Grafica bien funciones generales que no presenten grandes oscilaciones."+"\n"
          +"\n"+"\t"+"* Arrastrando el rat\u00f3n en  la zona de graficaci\u00f3n, se presentan"+"\n"
           +"\t  las coordenadas."+"\n"
           +"\n"+"\t"+"* Este graficador usa el evaluador de expresiones matem\u00e1ticas JEP,"+"\n"
           +"\t  por Nathan Funk, sitio web: http://jep.sourceforge.net"+"\n"
           +"\n"+"\t"+"* Dise\u00f1o e implementaci\u00f3n..."+"\n"
           +"   Prof. Juan P\u00e9rez G. "+"\n"
           +"    contacto@graficador.example  "+"\n"
           +"   Universidad Modelo"+"\n"
           +"   Escuela de Matem\u00e1tica"+"\n"
           ;

// A new string is built on every call, once per help window.
return guíaRápida;
}

}
