import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.TextArea;

/**
 * Applet whose runner thread ages the timers of the two turned cards, while mouse clicks pick
 * cards and paint draws the board through an offscreen buffer.
 */
public class Jmemoria extends Applet implements Runnable
 {
// variables del juego
 Thread runner;
 String[] listaAnivel2;	//no utilizado
 String[] listaBnivel2;  //no utilizado
 /**
  * Shuffled indexes into listaAnivel1/listaBnivel1; only the first baraja entries are used, so
  * each game shows 10 of the 19 identities.
  */
 int[] seleccionNivel1;  // para mezclar la lista de identidades
 int[] seleccinoNivel2; // no ultilizado
 int largo1; // para escoger el largo de la lista del nivel 1y nivel 2
 /**
  * colocar1[cell] holds 0..2*baraja-1; a value v below baraja shows side A of identity v and
  * v+baraja shows its side B.
  */
 int[] colocar1,colocar2; // para colocar las identidades del nivel 1 y nivel 2
 String[] listacolocar1, listacolocar2;// para colocar las listas del nivel 1 y nivel 2
 int baraja; // para indicar el tama\u00f1o del juego
 volatile boolean iniciojuego;
 int finalizo;
 /**
  * carta1/carta2 are grid cells (-1 means none); the tiempo values count down and control how long
  * a card stays face up.
  */
 int carta1,carta2,tiempocarta1,tiempocarta2;
 int[] cartasvistas; // para guardar cuales cartas ya quitaron
int puntaje;
String mensaje;
Image icono;
// objetos
Dimension d;
private Image img;
private Graphics Gimg;

// lista de identidades
String[] listaAnivel1={
                 "      sin\u00b2(x) + cos\u00b2(x)","           sin\u00b2(x)     ","           cos\u00b2(x)     ", // 0,1,2
                 "           tan\u00b2(x)     ","           cot\u00b2(x)     ","         tan\u00b2(x) + 1   ", // 3,4,5
                 "         cot\u00b2(x) + 1   ","           sin( 2 x )  ","          cos( 2 x )   ",// 6,7,8
                 "         sin(x)        ","           cos(x)      ","      sin( x + y )     ", //9,10,11
                 "      cos( x + y )     ","sin(90- x) + cos(90- x)","sec(90- x) + csc(90 -x)", //12,13,14
                 "      sin( x - y )     ","      cos( x - y )     ","    cos( - x ) + cos(x)", //15,16,17
                 "    sin(x) + sin( - x )"            //18
                 };

/**
 * Must stay the same length and order as listaAnivel1, since entry i here is the match of entry i
 * there.
 */
String[] listaBnivel1={
         "              1        ","         1 - cos\u00b2(x)   ","         1 - sin\u00b2(x)   ", // 0,1,2
         "         sec\u00b2(x) - 1   ","         csc\u00b2(x) - 1   ","           sec\u00b2(x)     ",  //3,4,5
         "           csc\u00b2(x)     ","       2 sin(x) cos(x) ","      cos\u00b2(x) - sin\u00b2(x)", //6,7,8
         "raiz((1 - cos(2 x)) /2)","raiz((1 + cos(2 x)) /2)"," sinx cosy + cosx siny ", // 9,10,11
         " cosx cosy - sinx siny ","       cos(x) + sin(x) ","       csc(x) + sec(x) ", // 12,13,14
         " sinx cosy - cosx siny "," cosx cosy + sinx siny ","           2 cos(x)    ", // 15,16,17
         "              0        "                      // 18
        };


public static class Calcular extends Frame {
        private final Jmemoria owner;

        public Calcular( Jmemoria jmemoria, String title ) {
            super( title );
            this.owner = jmemoria;
        }
		public boolean handleEvent( Event event ) {
            if ( event.id == Event.WINDOW_DESTROY ) {
                hide();
                dispose();
				owner.ayuda.enable();
                return true;
            }
            return super.handleEvent( event );
        }
        
    }
private Msg ventana;
Button iniciar;
Button ayuda;


public void start()
{
icono = getImage(getCodeBase(),"iconomemo.gif"); // inicializacion del icono del juego
d= this.getSize(); // inicializacion del parte grafica del juego
// Offscreen buffer sized to the applet; the board needs about 615x410 pixels.
img=this.createImage(d.width,d.height);
Gimg=img.getGraphics();
// The host may paint at once when the font changes, so the icon and the back buffer come first.
this.setFont(new Font("TimesRoman",Font.BOLD,12));
this.setLayout(new FlowLayout(FlowLayout.LEFT));
iniciar=new Button("iniciar nuevo juego");
iniciar.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
removeAll(); // a start after a stop puts up the new buttons in place of the old ones
add("South",iniciar);

largo1=listaAnivel1.length; // largo de la lista de identidades
iniciojuego=false; // el juego no ha empezado
// The grid drawing and the hit test assume 5 columns, so baraja*2 must be a multiple of 5 (20
// cells, 4 rows).
baraja=10; // baraja es el numero de parejas (20 cartas)
cartasvistas=new int[2*baraja]; // lista de las 20 cartas
seleccionNivel1 = new int[largo1]; // lista para seleccionar las identidades
colocar1=new int[2*baraja];
listacolocar1 = new String[2*baraja];
mensaje="";
puntaje=0;
finalizo=0;
ayuda=new Button("Ayuda");
ayuda.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
add(ayuda);


if (runner==null);
runner=new Thread(this);
runner.start();
}

public boolean action(Event evt, Object arg) // funcion para iniciar el juego
{
if (evt.target==iniciar) // si el boton de recomenzar fue presinado
{
cartasvistas = new int[2*baraja]; // inicialisacion de las cartas vistas
puntaje=0; //poner puntaje en cero
mensaje="Elija la primer carta";
this.showStatus(mensaje);
finalizo =0;
this.repaint();
carta1=carta2=-1;
iniciojuego=true;
tiempocarta1=tiempocarta2=-1;


for (int i=0;i<largo1;i++)
{        seleccionNivel1[i]=i;} // para crear lista para sacar los valores desordenadamente


// Shuffle the identities so each game draws a different subset.
seleccionNivel1 = mostrar(seleccionNivel1); // mezclar la lista


for (int i=0;i<2*baraja;i++) {colocar1[i]=i;} // llenar la lista de 20 de desordenada
colocar1= mostrar(colocar1);


for (int i=0; i<2*baraja; i++)  // las 20 listas en pares
{
// Example: colocar1[i]=13 shows listaBnivel1[seleccionNivel1[3]], the partner of the cell holding
// 3.
if (colocar1[i] >= baraja) {listacolocar1[i] = listaBnivel1[seleccionNivel1[colocar1[i]-baraja]];}
else {listacolocar1[i] = listaAnivel1[seleccionNivel1[colocar1[i]]];}
}

}
if (evt.target==ayuda) // si el boton de ayuda fue presionado
    {
    // Disabled until the help window is closed, so only one help window is open at a time.
    ayuda.disable();
    ventana = new Msg(this, "Sobre el juego: ayuda y dise\u00f1o");
    ventana.setBackground(new Color(205, 225, 216));
    TextArea textArea = new TextArea(informacion());
    textArea.setFont(new Font("Times Romam",Font.PLAIN,12));
    textArea.setEditable(false);
    ventana.add(textArea);
    ventana.resize(550, 700); // tama\u00f1o del mensaje de ayuda manual
    ventana.show();
    return true;
    }
    return false;
}

public void stop()
{
if (runner!=null);runner.stop(); // funciones de finalizacion del juego
runner=null;
}

/**
 * Builds a random permutation by drawing one remaining element at a time; the input array is never
 * written, because quitar returns new arrays.
 */
int[] mostrar(int[] lista){
    int[] listas = new int[lista.length];
    int[] copyLista = lista;
    int number;
     
    for (int i = 0; i < listas.length; i++) {
      // Picks a position among the lista.length-i elements still left.
      number = (int) ((lista.length - i) * Math.random());
      listas[i] = copyLista[number];
      copyLista = quitar(copyLista, number);
    }
return listas;
}

/**
 * Returns a copy of primera without the element at position quitar; primera must be non-empty and
 * quitar must be in range.
 */
int[] quitar(int[] primera, int quitar){
    int[] resto = new int[primera.length -1];
    int j=0,k=0;
    if (quitar == j)
    {
      j++;
      while (k < (primera.length - 1)) {
        resto[k] = primera[j];
        k++;
	j++;
      }
    } else {
        while (k < (primera.length - 1)) {
      if (j == quitar) {
        // Skip the removed slot by taking the next element and advancing j one extra step.
        resto[k] = primera[j+1];
        j++;
      } else {
        resto[k] = primera[j];
      }
      j++;
      k++;
    }
  }
return resto;    
}

public boolean verificar(int n1, int n2)
{boolean identidad=false;
// Two cells match only when their colocar1 values differ by exactly baraja, e.g. 3 and 13.
if (Math.abs(colocar1[n1]-colocar1[n2])==baraja)
{identidad=true;}
return identidad;
}

public void pause(int time)  {
try { Thread.sleep(time); } catch  (InterruptedException e) {}
}

public void run()  // ejecuta el motor del juego
{
setBackground(Color.white);
while (true) // loop infinito del juego
{
if (iniciojuego==true)
{
// Every 500 ms tick ages both timers by 5; paint ages them as well. The tick leaves the last 5 of
// the pair's timer to paint, which turns the pair back when it runs out.
if (tiempocarta1 >=0){ tiempocarta1 = tiempocarta1 -5;}
if (tiempocarta2 >5){ tiempocarta2 = tiempocarta2 -5;}
// A small non-negative tiempocarta2 means the shown pair is about to expire, so restore the cursor
// and repaint to hide it.
if (tiempocarta2>=0 && tiempocarta2<=6){setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));getCursor();repaint();}
pause(500);
}
}
}

public boolean mouseDown(Event evt, int x, int y) // tracking del boton del mouse
{
if (iniciojuego==true){ int tarjeta=Obtener(x,y); // para obtener la posicion de la tarjeta
if (tarjeta>=0)
{
if (carta1<0)
{carta1=tarjeta; tiempocarta1=100000;mensaje="Eliga  la segunda carta";
this.showStatus(mensaje);this.repaint();
}
else if (carta2<0 && (carta1 != tarjeta))
{mensaje="Recuerda la posicion de estas cartas";
// Points are deducted only once the score is above 20, so the score never drops below 20 from this
// penalty.
if (puntaje >20){mensaje="Has perdido 1 punto, Recuerda la posicion de estas cartas"; puntaje--;}
    this.showStatus(mensaje);
this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));    
// A value of 1 keeps a non-matching pair on screen for one paint only.
carta2=tarjeta;tiempocarta2=1;
this.repaint();  
if (verificar(carta1,carta2) == true)
	{cartasvistas[carta1]=1;
     	cartasvistas[carta2]=1;
   	// A match keeps the pair shown longer (20) and adds 1 plus the speed bonus.
   	mensaje="Muy bien"; puntaje= puntaje+1+tiempocarta1/10000; this.showStatus(mensaje);tiempocarta2 = 20;
	this.repaint(); 
	} // if
}// if carta2
}}
return true;
}

public int Obtener(int x, int y)  // funcion para obtener la tarjeta actual de la carta sacada
{
int numero=-1;
int Posy=-1;
int Posx=-1;
int eje=135;

if (x>=15)
{
while (eje<=615) // los limites
 {
        if(x<=eje)
  {    // verificando para sacar la posicion
       // Columns are 120 px wide starting at x=15; e.g. x=200 stops at eje=255, giving column 1.
       Posx= ((eje-15)/120)-1;
       eje = 620;   // instruccion para salirse del lasso
      }
else {eje=eje+120;} // mover a lo largop del erje
 }
}// margen

if (y>=15)
{
for (int i=0;i<=(2*baraja / 5) - 1 ; i++)
{
    // Rows are 90 px tall starting at y=15; e.g. y=100 is row 0.
    if(y<=i*90+90+15)   // coord y dentro del limite de las cartas
    {
     Posy=i;  // asignar el valor a pos
     i = ((2*baraja / 5) - 1) + 2 ; // para salirse del lasso
    }
}
} // posy
    // Recorrer las caratas vistas para obtener la pos final
if ((Posy>=0)&&(Posx>=0)) // verificar que posy y posx tengan valore vallido
{
for (int i=0;i<2*baraja;i++) // recorrer cartas vistas para obtener la carta
{if (cartasvistas[i] == 1 && (i==(Posy*5+Posx))) // si la tarjeta es la misma y esta vista
	{ numero=-1; } // no la puede sacar
else if (i==(Posy*5+Posx)) { numero=i; } // si no la encuentra simplemente hace click
}// for
} // if ((Posy>=0)&&(Posx>=0))

return numero;
} // funcion

/**
 * Not clearing first avoids flicker, because the buffer is redrawn in full.
 */
public void update (Graphics g) { paint(g); } // update para enviar al paint
public void paint(Graphics g) { Graficar(Gimg); g.drawImage(img,0,0,this); } // dibuja el buffer

void Graficar(Graphics g){
//inicializacion de la area del juego
int caja=0;

// set the background color to white
g.setColor(Color.white);
g.fillRect(0,0,d.width,d.height);

if (iniciojuego==false)   // al iniciar el juego, no se ha dado clic en el boton jugar
{
// Width and height are -1 until the image has loaded; the observer repaints when more is known.
int aux1 = icono.getWidth(this);
int aux2 = icono.getHeight(this);
g.drawImage(icono,15,15,(int)(aux1/1.2),(int) (aux2/1.1),this);

} // iniciojuego =false

if (iniciojuego==true)
{
// el juego ha sido iniciado
g.setColor(new Color(205, 225, 216)); // color de las tarjetas tapadas
// Board height: (10/5)*180 = 360, which is 4 rows of 90.
int aux1 = (baraja/5)*180;
g.fillRect(15,15,600,aux1);
g.setColor(Color.white); // area de la baraja
for (int i=0;i<2*baraja;i++)
{
if (cartasvistas[i]==1) // determina si se saco la carta
{int r=i/5;g.fillRect(15+(i-r*5)*120,15+r*90,120,90);caja=caja+1;} // colorear la caja
}

// mensaje y puntaje
g.setColor(Color.black);
String textopuntaje="Puntaje: "+ puntaje;
// Every removed cell is counted, so all 20 counted means the game is won.
if (caja==2*baraja) // verificar si se completo el juego
    {finalizo=1;
    mensaje="Felicidades, ha ganadado, si quiere jugar de nuevo, pulse INICIAR JUEGO";
    textopuntaje="El puntaje obtenido es: "+puntaje;}
g.drawString(mensaje,30,390);
g.drawString(textopuntaje,30,405);
// linea divisora
g.drawLine(15,15,15,aux1+15);
g.drawLine(135,15,135,aux1+15);
g.drawLine(255,15,255,aux1+15);
g.drawLine(375,15,375,aux1+15);
g.drawLine(495,15,495,aux1+15);
g.drawLine(615,15,615,aux1+15);
for (int y=15;y<=(aux1+15);y=y+90)
 {g.drawLine(15,y,615,y);}
// imprinir las tarjetas sacadas
g.setColor(Color.black);
// tarjera presionada
if (tiempocarta1>0)
{int r=carta1/5;int out=carta1-r*5;
int sacarlista=colocar1[carta1];
String contenido="";
if (sacarlista<baraja){ contenido =  listaAnivel1[seleccionNivel1[ sacarlista ]]; }
else {contenido =  listaBnivel1[seleccionNivel1[ (sacarlista - baraja) ]];}

g.drawString(contenido,15+out*120 + 3,15+r*90 + 50);
tiempocarta1-=5;
}
if (tiempocarta2 >0)
{int r=carta2/5;int out=carta2-r*5;
int sacarlista=colocar1[carta2];
String contenido="";
if (sacarlista<baraja){ contenido =  listaAnivel1[seleccionNivel1[ sacarlista ]]; }
else {contenido =  listaBnivel1[seleccionNivel1[ (sacarlista - baraja) ]];}

g.drawString(contenido,15+out* 120 + 3,15+r*90 + 50);
tiempocarta2-=5;

// Once the timer runs out, the picks are cleared; until then, clicks only fill the empty slot.
if (tiempocarta2-1<0) // se acabo el tiempo de mostrar las cartas
     {
     if(finalizo==0)
     {mensaje="Eliga de nuevo la primer carta";
     this.showStatus(mensaje);
     // Blank the old message before writing the new one, since this branch draws over the frame
     // already painted.
     g.setColor(Color.white);g.fillRect(29,376,400,16);g.setColor(Color.black);
     g.drawString(mensaje,30,390);     
     }
     this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
     carta2=-1; // borrar las tarjetas
     carta1=-1;
     tiempocarta1=-5;     
    }
}
}}// fin de funcion

static class Msg extends Frame {
        private final Jmemoria owner;

        public Msg( Jmemoria jmemoria, String title ) {
            super( title );
            this.owner = jmemoria;
            addWindowListener(new java.awt.event.WindowAdapter() { // el cierre llega como WINDOW_DESTROY
                public void windowClosing(java.awt.event.WindowEvent e) { handleEvent(new Event(e.getWindow(), Event.WINDOW_DESTROY, null)); } });
        }
		public boolean handleEvent( Event event ) {
            if ( event.id == Event.WINDOW_DESTROY ) {
                hide();
                dispose();
				// Re-enable the help button that was disabled when this window opened.
				owner.ayuda.enable();
                return true;
            }
            return super.handleEvent( event );
        }
        
    }

String informacion()  // texto de ayuda del juego
{
String a="";

a=a+"\n\t\t\t\tOBJETIVO DEL JUEGO\n"+
"\nEste juego corresponde al juego tradicional de memoria. Consiste en ir encontrado \n"+
"algunas de las identidades trigonom\u00e9tricas. \n "+
"\n"+
" Ejemplo\n"+
"Al realizar un clic con el bot\u00f3n izquierdo del Mouse  sobre una carta (carta 1) y se \n"+
"observa la expresi\u00f3n  sen(2x), por lo tanto se debe buscar la carta correspondiente\n"+
"a sen(x)cos(x). Si seguidamente se da clic sobre otra carta (carta 2) y se observa en\n"+
"ella la expresi\u00f3n sen(x)cos(x), entonces ambas cartas (la 1 y 2) se sacan y sus luga-\n"+
"res quedan desocupados. En caso contrario, las \u201ccartas\u201d vuelven a esconder la expresi\u00f3n\n"+
"que muestran. Conforme el juego avanza se conoce m\u00e1s las cartas. \n"+
" \n Jugadores: de 1 a tres jugadores. En el caso de un jugador, este puede observar su \n"+
"puntaje obtenido al final del juego, asignado de acuerdo a la rapidez y el n\u00famero de \n"+
"errores cometidos, y mejorarlo iniciando de nuevo otro juego. En el caso de m\u00e1s de un \n"+
"jugador, estos pueden jugar por turnos anotando las cartas sacadas por cada jugador, \n"+
"ganando el que m\u00e1s ha sacado cartas. Tambi\u00e9n, se pueden jugar por equipos, ganando el\n"+
"equipo que obtenga mejor puntaje al cabo de un n\u00famero elegido de juegos. \n"+
" \n Inicio del juego:  Al iniciar o reiniciar el juego, las \u201ccartas\u201d son mezcladas por la \n"+
"computadora, de las cuales son colocadas veinte, es decir de un juego a otro pueden \n"+
"variar las identidades. \n"+
" \n Fin del juego: El juego finaliza cuando se halla sacado todas las cartas. \n"+
" \n Observaciones: El juego indica la actividad que debe realizar el jugador correspondiente \n"+
"en la esquina inferior izquierda. \n"+
" \n\tEl juego fue realizado por Autor Ficticio\n"+
"\tcorreo: autor@correo.example \n";


     return a;
}// fin de la funcion

} // class
