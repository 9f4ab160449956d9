/*
 * Animates an estimate, in degrees, of an acute angle entered in radians. A chord whose length
 * equals the input (measured in radii) is drawn in a circle, then folded into two and then four
 * equal segments that hug the arc, and finally the angle and its degree value are drawn. The
 * button handler checks the text field, converts the value and sets shared fields (siga, fase,
 * pausa, limpiar). A background thread moves fase from 1 to 4 with shrinking pauses and repaints
 * the canvas, whose paint reads those fields to draw each stage. Because update does not clear the
 * canvas, earlier strokes stay until limpiar is set or a later phase blanks them.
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

public class Rad_grad2 extends Applet implements Runnable {

int anchoApplet,altoApplet,altoDeZonaDeGraficacion,anchoDeZonaDeGraficacion;
panelbotones panel = new panelbotones(this);
regionGraf lienzo = new regionGraf(this);
/**
 * Holds the radians as typed until the input is accepted; it then holds degrees, which phase 4 and
 * the pause length rely on.
 */
double ang=45.0;
boolean siga=false, limpiar=false;
String mensaje="";
int lados=0;
Thread runner;
Color coo=new Color(150,70,100);
/**
 * Volatile because the animation thread polls it while the event thread sets it.
 */
volatile boolean sigahilo=false;
int pantalla=0;
/**
 * Drawing stage: 1 is the straight chord, 2 the halves, 3 the quarters, 4 the final angle, and 0
 * draws no stage.
 */
int fase=0;
double radian=0.0;
/**
 * pausa is milliseconds per animation step; boton 1 means the next press starts a construction and
 * 2 means it stops one; x0 and y0 are the canvas centre written by paint.
 */
int pausa=2000,boton=1,x0,y0,radio=0,total;
int[] pt1=new int[2], pt2=new int[2];

public void init(){

 getAppletContext().showStatus("autor");
 getAppletInfo();
 anchoApplet = getSize().width;
 altoApplet = getSize().height;
 setBackground(new Color(48,104,152));
 // The canvas gets 60% of the applet height, for example 300 px of 500.
 altoDeZonaDeGraficacion = Math.round((60*altoApplet)/100);
 lienzo.resize(anchoApplet-10,altoDeZonaDeGraficacion);
 add(lienzo);
 add(panel);
}

public void start() {

 lienzo.repaint();
 if (runner == null); {
 }
 // Each call creates and starts a new animation thread.
 runner = new Thread(this);
 runner.start();
}

public void stop() {

 if (runner != null); {
 }
 // Halts whichever thread runner holds and clears the reference.
 runner.stop();
 runner = null;
}

public void pause(int milis){

 try {
 Thread.sleep(milis);
 } catch (InterruptedException e) { }
}

public boolean action(Event evento, Object oAccion) {

	if (evento.target instanceof Button) {
 if (evento.target == panel.b1){
	 stop(); start(); // a new thread: no step of an earlier construction can land on this one
	 if (boton==1){
siga=false;
sigahilo=false;
lados=0;
lienzo.repaint();
limpiar=true;
pantalla=0;
try {
 // If parsing fails, ang keeps its previous value.
 ang=Double.valueOf(panel.inputC.getText()).doubleValue();
 siga=true;
 mensaje="";
 }
catch(NumberFormatException nfe) {
 siga=false;
 mensaje="Incorrecto, no es un número";}
lados=(int)(180/ang);
total=lados;
// !(ang>0) rejects zero, negatives and NaN. The range is checked in radians, before conversion, so
// 1.6 is refused and the default 1.5707 passes.
if ((siga)&&((ang>=Math.PI/2)||!(ang>0))){
 siga=false;
 mensaje="No es la medida de un ángulo agudo, debe ser menor a PI /2 =1.5708...";}
if (siga){
 mensaje="Se traza una cuerda de medida "+ang+" y se empieza a doblar";
 radian=ang;
 ang=(ang*180)/Math.PI;
 limpiar=true;
 pantalla=1;
 boton=2;
 panel.b1.setLabel("Parar construcción");
 // Ten milliseconds per degree: 1 rad becomes 57.2958°, giving pausa = 572.
 pausa=(int)((600*ang)/60);
 fase=1;
 sigahilo=true;
}
panel.info.setText(mensaje);
}
else{
boton=1;
 panel.b1.setLabel("Iniciar construcción");
 siga=false;
 sigahilo=false;
 fase=0;
 lados=0;
 limpiar=true;
 lienzo.repaint();
 pause(50);
 }

}

}

return true;
}

/**
 * Each phase shortens pausa to three quarters (integer division). Starting from 572: phase 1 waits
 * 1244 ms, phase 2 waits 429 ms twice, phase 3 waits 321 ms twice and phase 4 waits 240 ms twice.
 * In fase 0 it keeps repainting every pausa ms while sigahilo stays true.
 */
public void run(){

 for(;;) {
	 if (sigahilo){
	 if (fase==1){
		lienzo.repaint();
		pause(pausa*2+100);
		fase=2;
		pausa=pausa*3/4;

	 }
		else if (fase==2){
		lienzo.repaint();
		pause(pausa);
		lienzo.repaint();
		pause(pausa);
		fase=3;
		pausa=pausa*3/4;
	}
	else if (fase==3){
		lienzo.repaint();
		pause(pausa);
		lienzo.repaint();
		pause(pausa);
		fase=4;
		pausa=pausa*3/4;
	}
	else if (fase==4){
		lienzo.repaint();
		pause(pausa);
		lienzo.repaint();
		pause(pausa);
		fase=0;
		pausa=pausa*3/4;
	}
	else {
	lienzo.repaint();
		pause(pausa);
		}
	 }
 }
}

public double redondear(double num){
 // Rounds to five decimals, for example 57.2957795 becomes 5729577.95, then 5729578, then
 // 57.29578.
 return (double)(Math.round(Math.round(num*100000)))/100000;
}

 //Versión con 9 decimales
public double redondear2(double num){
 // Rounds to nine decimals, for example 1.23456789049 becomes 1.23456789.
 return (double)(Math.round(num*1000000000))/1000000000;
}

/**
 * Returns the point at distance radi from the centre (x0, y0) and grado radians from the positive
 * x axis. Screen y grows downward, so positive angles turn clockwise on screen; x1 and y1 do not
 * affect the result.
 */
public int[] girar(int radi,double grado,int x1,int y1){
int[] xy=new int[2];
int difx=x1-x0, dify=y1-y0,x2,y2;
x2=(int)(radi*(Math.cos(grado)));
y2=(int)(radi*(Math.sin(grado)));
xy[0]=x2+x0;
xy[1]=y2+y0;
return xy;
}

/**
 * Rotates the point (difx, dify) about (x0, y0) by angu degrees, counterclockwise on screen, and
 * truncates to int. For example, (x0+r, y0) turned by 90 gives (x0, y0-r), the top of the circle.
 */
public int[] rotar(int difx,int dify,int x0,int y0,double angu){
int[] xy=new int[2];
int dx=difx-x0,dy=dify-y0;
double ang2=(angu*Math.PI)/180,x2=0,y2=0;
x2=dx* Math.cos(ang2) + dy * Math.sin(ang2);
y2=-1*dx* Math.sin(ang2) + dy * Math.cos(ang2);
xy[0]=(int)x2+x0;
xy[1]=(int)y2+y0;
return xy;
}

/**
 * Drawing surface. Its paint must set x0, y0 and radio before any girar or rotar call, because
 * those helpers read the centre from the applet.
 */
static class regionGraf extends Canvas {
 Point punto;
 private final Rad_grad2 applet;

 regionGraf(Rad_grad2 applet) {
 this.applet = applet;
 punto = new Point(1000,1000);
 }

 /**
  * Stores the pointer position and repaints. Returning false leaves the event unconsumed.
  */
 public boolean mouseDrag(Event evento, int iX, int iY) {
 applet.lienzo.punto = new Point(iX,iY);
 applet.lienzo.repaint();
 return false;
 }

 public boolean mouseDown(Event evento, int iX, int iY) {
 applet.lienzo.punto = new Point(iX,iY);
 applet.lienzo.repaint();
 return false;
 }

 /**
  * Skips the default background clear so the drawing builds up across repaints.
  */
 public void update(Graphics g) {
 paint(g);
 }

public void paint(Graphics g) {
 Font fuentePequenia = new Font("Times", Font.PLAIN, 12);
 double angulo = 0.0;

 setBackground(Color.white);
 int anchuraDeZona = getSize().width;
 int alturaDeZona = getSize().height;
 applet.x0=anchuraDeZona/2;
 applet.y0=alturaDeZona/2;

 if (applet.limpiar){
g.setColor(Color.white);
g.fillRect(0,0,anchuraDeZona,alturaDeZona);
applet.limpiar=false;
}

//Bordes de la zona de graficación
g.setColor(Color.black);
g.drawLine(0,0,anchuraDeZona,0);
g.drawLine(0,0,0,alturaDeZona);
g.setColor(new Color(220,220,220));
g.drawLine(0,alturaDeZona,anchuraDeZona,alturaDeZona);
g.drawLine(anchuraDeZona,alturaDeZona,anchuraDeZona,0);

// For a 400×300 canvas the centre is (200,150) and radio is 140.
applet.radio=Math.min(applet.x0,applet.y0)-10;

if (applet.siga){
 g.setColor(Color.black);
 g.drawOval(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio);
}
g.setColor(Color.red);
if (applet.fase==1){
 // A chord of length radian (in radii) spans a central angle of 2·asin(radian/2). Its ends sit at
 // ± that half angle about the right-hand point. For 1 rad: ±30°, a chord one radius long.
 double angu2=Math.asin(applet.radian/2);
 int[] ptos=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,(angu2*180)/Math.PI);
 int[] ptos2=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,360-((angu2*180)/Math.PI));
 g.drawLine(ptos[0],ptos[1],ptos2[0],ptos2[1]); }
if (applet.fase>1){
 g.setColor(Color.white);
    // Blanks the right half of the disc so the red chord from phase 1 can be redrawn in grey.
    g.fillRect(applet.x0-1,applet.y0-applet.radio-1,applet.radio+2,2*applet.radio+2);
 g.setColor(Color.black);
 g.drawOval(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio);
 double angu2=Math.asin(applet.radian/2);
 g.setColor(new Color(187,187,187));
 int[] ptos=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,(angu2*180)/Math.PI);
 int[] ptos2=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,360-((angu2*180)/Math.PI));
 g.drawLine(ptos[0],ptos[1],ptos2[0],ptos2[1]);
}
if (applet.fase>=2){
 if (applet.fase==2) g.setColor(Color.red);
else g.setColor(new Color(187,187,187));
 // Each half of the chord spans 2·asin(radian/4) from the right-hand point, so each segment is
 // radian/2 radii long. For 1 rad that is 28.96°.
 double angu2=2*Math.asin(applet.radian/4);
 int[] ptos=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,(angu2*180)/Math.PI);
 int[] ptos2=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,360-((angu2*180)/Math.PI));
 g.drawLine(ptos[0],ptos[1],applet.x0+applet.radio,applet.y0);
  g.drawLine(ptos2[0],ptos2[1],applet.x0+applet.radio,applet.y0); }
if (applet.fase>=3){
 if (applet.fase==3) g.setColor(Color.red);
else g.setColor(new Color(187,187,187));
 // Quarters: each of the four segments spans a = 2·asin(radian/8), and the outer ones end at ±2a.
 // For 1 rad, a is 14.36° and the folded chord reaches ±28.72°.
 double angu2=2*Math.asin(applet.radian/8);
 int[] ptos=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,(angu2*180)/Math.PI);
 int[] ptos2=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,360-((angu2*180)/Math.PI));
 g.drawLine(ptos[0],ptos[1],applet.x0+applet.radio,applet.y0);
  g.drawLine(ptos2[0],ptos2[1],applet.x0+applet.radio,applet.y0);
int[] ptos3= applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,(2*angu2*180)/Math.PI);
int[] ptos4=applet.rotar(applet.x0+applet.radio,applet.y0,applet.x0,applet.y0,360-((2*angu2*180)/Math.PI));
g.drawLine(ptos[0],ptos[1],ptos3[0],ptos3[1]);
g.drawLine(ptos4[0],ptos4[1],ptos2[0],ptos2[1]);
}

if (applet.fase==4){
        // Resetting fase here means this summary is drawn only once; later repaints skip every
        // phase layer.
        applet.fase=0;
        g.setColor(Color.red);
        // ang is now in degrees, so ang·π/360 is half the angle in radians; this end lies above
        // the axis.
        double angu2=(2*Math.PI)-((applet.ang*Math.PI)/360);
        int[] ptos=new int[2];
        int x2,y2;
        //Desplazamiento hasta un extremo del arco
        int[] ptos2=applet.girar(applet.radio,(applet.ang*Math.PI)/360,applet.x0+applet.radio,applet.y0);
        x2=ptos2[0];
        y2=ptos2[1];
        g.drawLine(applet.x0,applet.y0,x2,y2);
        //Desplazamiento hasta el otro extremo del arco
        int[] ptos3=applet.girar(applet.radio,angu2,applet.x0+applet.radio,applet.y0);
        x2=ptos3[0];
        y2=ptos3[1];
        g.drawLine(applet.x0,applet.y0,x2,y2);
        g.drawString("ß",applet.x0+12,applet.y0+4);
        g.drawString("Por lo tanto, ß mide",(applet.x0+applet.radio+30),applet.y0-6);
        g.drawString("aproximadamente "+applet.redondear(applet.ang)+"°",(applet.x0+applet.radio+30),applet.y0+19);
        g.setColor(Color.red);
        // AWT arcs take degrees counterclockwise from three o'clock, so this spans about −ang/2 to
        // +ang/2. The second, 1-px-smaller arc thickens the stroke.
        g.drawArc(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio,2*applet.radio,(int)(360-applet.ang/2),(int)applet.ang);
        g.drawArc(applet.x0-applet.radio,applet.y0-applet.radio,2*applet.radio-1,2*applet.radio-1,(int)(360-applet.ang/2),(int)applet.ang);

        //Para reiniciar el applet
        applet.panel.b1.setLabel("Iniciar construcción");
        applet.boton=1;
        applet.siga=false;
}
}

}

/**
 * Control panel with a title, the radian input, the start/stop button, a message label and a
 * credit line, laid out on a GridBag grid.
 */
static class panelbotones extends Panel{
 TextField inputC;
 Label info,info2;
 Button b1,b2;
 List lista;
 GridBagLayout gridbag;
 GridBagConstraints restr;
 private final Rad_grad2 applet;

 /**
  * Rewrites position, span and weights on the one shared constraints object.
  * GridBagLayout.setConstraints keeps its own copy, so each component keeps its own values.
  */
 void deRestr (GridBagConstraints restr, int X, int Y, int ancho, int alto, int plusX, int plusY) {
	  restr.gridx = X;
	  restr.gridy = Y;
	  restr.gridwidth = ancho;
	  restr.gridheight = alto;
	  restr.weightx = plusX;
	  restr.weighty = plusY;
 }
 panelbotones(Rad_grad2 applet){

 this.applet = applet;
 inputC=new TextField("1.5707");
 gridbag=new GridBagLayout();
 restr=new GridBagConstraints();
 setLayout(gridbag);
 setBackground(new Color(48,104,152));


  // Rows used: 0 title, 1 prompt and input, 3 button, 5 message, 6 credit.
  deRestr (restr, 0, 0, 5, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.EAST;
  Label txtTitulo = new Label("APROXIMACIÓN A LA MEDIDA EN GRADOS DE UN ÁNGULO EN RADIANES", Label.CENTER);
  gridbag.setConstraints (txtTitulo, restr);
  txtTitulo.setForeground(Color.white);
  add (txtTitulo);

  deRestr (restr, 0, 1, 3, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.EAST;
  Label instrucc = new Label("Indique la medida en radianes de un ángulo agudo: ", Label.CENTER);
  gridbag.setConstraints (instrucc, restr);
  instrucc.setForeground(new Color(176,255,255));
  add (instrucc);

  deRestr (restr, 3, 1, 2, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.EAST;
  gridbag.setConstraints (inputC, restr);
  inputC.setForeground(Color.black);
  inputC.setBackground(new Color(255,255,255));
  add (inputC);

   deRestr (restr, 0, 3, 5, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.NORTH;
  b1=new Button("Iniciar construcción");
  gridbag.setConstraints (b1, restr);
  b1.setBackground(new Color(80,108,128));
  b1.setForeground(new Color(176,255,255));
  b1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  add (b1);

   deRestr (restr, 0, 5, 5, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.EAST;
  info=new Label(applet.mensaje , Label.CENTER);
  gridbag.setConstraints (info, restr);
  info.setForeground(new Color(255,200,200));
  add (info);

  deRestr (restr, 0, 6, 5, 1, 0, 0);
  restr.fill = GridBagConstraints.HORIZONTAL;
  restr.anchor = GridBagConstraints.EAST;
  info2=new Label("Realizado por Autor Ejemplo", Label.CENTER);
  gridbag.setConstraints (info2, restr);
  info2.setForeground(new Color(255,200,200));
  add (info2);
 }

 public void update(Graphics g) {
 paint(g);
 }

 public void paint(Graphics g) {
 int anchoCtrl = getSize().width;
 int altoCtrl = getSize().height;
 }
 }

 public String getAppletInfo() {
 return "autor";
 }

/**
 * Leaves a 5 px top margin and 10 px on the other sides around the applet's components.
 */
public Insets getInsets() {
 return new Insets(5, 10, 10, 10);
 }
}
