/*
 * An AWT applet that plots arccos over an interval the user types and marks the arccos of one
 * typed value. init builds a drawing canvas with two zoom scrollbars and a control panel, and sets
 * up a JEP evaluator. action parses the value and the interval, then LLenarVector samples the
 * expression into one of numfs slots of alternating x,y Doubles. Each repaint of regionGraf draws
 * into an off-screen image: Graficar draws the axes, the marked point and every stored curve, then
 * DibujarPuntos overlays coordinates while the mouse is dragged. The panel, canvas and event
 * handlers all share the applet's fields, with numfun as the index of the current slot.
 */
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

public class GrafArcCos extends Applet
    {
    /**
     * Both components get a back-reference to this applet, and their handlers read and write its
     * fields directly.
     */
    panelbotones panel = new panelbotones(this);
    regionGraf lienzo = new regionGraf(this);
    
    Panel displayPanel = new Panel();
    Font ft7 = new Font("Verdana",Font.PLAIN,7);
    Font ft12 = new Font("Verdana",Font.PLAIN,12);
    Font ft10 = new Font("Verdana",Font.PLAIN,10);
    Font ft16 = new Font("Verdana",Font.PLAIN,16);
    /**
     * Number of curve slots; the arrays sized from it below are created with 20 entries before
     * init runs.
     */
    int numfs = 20;
    /**
     * Index of the last stored curve, or -1 when none; action increments it on a successful plot
     * and decrements it when clearing.
     */
    int numfun;
    /**
     * One Vector per slot holding x0,y0,x1,y1,… as Double in sampling order; Graficar reads them
     * in pairs.
     */
    Vector fun[];
        
        
    /**
     * Pixels per unit along x, later driven by hScroll; escalaY is driven by vScroll.
     */
    double escalaX = 30.0;
    double escalaY = 30.0;
    
    
    int anchoApplet,altoApplet,altoDeZonaDeGraficacion,anchoRegionGraf;
    int x0,y0;
    double paso;
    String Lafun, funi,funi1;
    double val,varx;
    double imgValy;
    /**
     * Last mouse-drag position in canvas pixels; mouseUp resets both to 0.
     */
    int cx, cy;
    double xmin,xmax;
    /**
     * Intervals of the previous and current stored curves, filled by DibujarPuntos before
     * hit-testing the mouse x.
     */
    double aux, xmin1, xmax1, xmin2, xmax2;
    
    /**
     * Only the first 20 entries are filled in init; Graficar indexes it with ii%numfs.
     */
    Color color[] = new Color[numfs+2];
    boolean DominioCorrecto = false;
    boolean ok=true;
    boolean mouseEntra=false;
    boolean ErrorLecturaIntervalo;
    boolean ErrorEnExpresion;
    
    private JEP miEvaluador;
    Complex valC;
    Scrollbar hScroll,vScroll;
    
    /**
     * Per-slot endpoint flags: true draws a hollow circle at that end, false a filled one;
     * LeaIntervalo writes them.
     */
    boolean izqEstado[]=new boolean[numfs];
    boolean derEstado[]=new boolean[numfs];
    double xmaxs[]=new double[numfs];
    double xmins[]=new double[numfs];
    String lafun[]=new String[numfs];
    
    boolean ArrastraMouse=false;
    /**
     * inicioo makes Graficar draw the marked point; sigai records whether the typed value passed
     * parsing and the domain check.
     */
    boolean inicioo=false;
    boolean sigai=false;
    /**
     * Value in [-1,1] whose arccos is marked once accepted.
     */
    double preimag=0;
    /**
     * Message drawn in red by Graficar: either an input error or the "arccos(v) = r" result.
     */
    String infom2="";
    
    
    
    public void init()
        {
        setBackground(new Color(0xdbdbdb));
        panel.setBackground(new Color(0x008080));
        numfs=20;
        // Every slot starts as an empty Vector with both endpoints open and acos(x) as its
        // expression.
        fun = new Vector[numfs];
        numfun=-1;
        for(int k=0;k<numfs;k++) {fun[k]=new Vector(1);izqEstado[k]=true;derEstado[k]=true;xmaxs[k]=0.0;xmins[k]=0.0;
        lafun[k]="acos(x)";}
        
        
        ErrorLecturaIntervalo = false; ErrorEnExpresion = false;
        
        color[0]=new Color(0,0,217);
        color[1]=new Color(0,0,0);
        color[2]=new Color(58,132,222);
        color[3]=new Color(0,0,255);
        color[4]=new Color(255,80,255);
        color[5]=new Color(20,79,32);
        color[6]=new Color(90,132,132);
        color[7]=new Color(119,119,0);
        color[8]=new Color(255,70,60);
        color[9]=new Color(70,70,255);
        color[10]=new Color(163,178,217);
        color[11]=new Color(70,40,0);
        color[12]=new Color(158,132,222);
        color[13]=new Color(0,10,255);
        color[14]=new Color(255,10,255);
        color[15]=new Color(10,79,32);
        color[16]=new Color(30,132,132);
        color[17]=new Color(119,119,0);
        color[18]=new Color(255,40,0);
        color[19]=new Color(70,170,255);

        escalaX = 30.0; 
        escalaY = 30.0;
        Lafun="acos(x)";
        lafun[0]="acos(x)";
        lafun[1]="acos(x)";
        funi=Lafun;
        funi1=Lafun;
        // Default interval [-2,2], matching the text put in tfIntervalo below.
        xmin=-2; xmax=2;
        xmaxs[0]=xmaxs[1]=xmax; xmins[0]=xmins[1]=xmin; 
        aux=1;
        // These values override the 30.0 set just above, and the scrollbars start at them.
        escalaX=80;
        escalaY=80;
        valC = new Complex(0.0,0.0);
        // The evaluator must exist before any call to AsignarFuncion, Evaluar or LLenarVector.
        iniciaEvaluador(Lafun);
        anchoApplet = size().width;
        altoApplet = size().height;
        // The plot area gets 70% of the height and the panel 30%; e.g. height 500 gives a
        // 350-pixel plot area.
        altoDeZonaDeGraficacion = (Math.round(((70*altoApplet)/100)));
        displayPanel.setLayout(new BorderLayout());
        displayPanel.add(lienzo,"Center");
        // hScroll starts at 80, the initial escalaX.
        hScroll = new Scrollbar(Scrollbar.HORIZONTAL, 80, 1, 1, 200);
				displayPanel.add(hScroll,"South");
        // vScroll starts at 120, which handleEvent maps to escalaY = 200 - 120 = 80, the initial
        // value.
        vScroll = new Scrollbar(Scrollbar.VERTICAL, 120, 1, 1, 200);
				displayPanel.add(vScroll,"East");
        displayPanel.resize(anchoApplet-10,altoDeZonaDeGraficacion);
        panel.resize(anchoApplet-10, Math.round(((30*altoApplet)/100)));
        vScroll.setBackground(new Color(0xB6CEFC));
        hScroll.setBackground(new Color(0xB6CEFC));
        
        // Propiedades de los componentes del panel de control
        panel.tfFuncion.setBackground(Color.white);
        panel.tfFuncion.setFont(new Font("Dialog",Font.PLAIN,14));
        panel.tfFuncion.setForeground(Color.black);
        // The function field holds the preimage, not a formula; the plotted expression is fixed to
        // acos(x).
        panel.tfFuncion.setText("0.526");
        
        panel.tfIntervalo.setBackground(Color.white);
        panel.tfIntervalo.setFont(new Font("Dialog",Font.PLAIN,18));
        panel.tfIntervalo.setForeground(Color.black);
        // LeaIntervalo removes the spaces, so this reads as "[-2,2[".
        panel.tfIntervalo.setText(" [-2, 2[   ");
        
        panel.btnGraficar.setBackground(new Color(0xDBDBC8));
        panel.btnBorrar.setBackground(new Color(0xDBDBC8));
        panel.btnAyuda.setBackground(new Color(0xDBDBC8));
        
        setLayout(new BorderLayout(1,1));
        add("Center",displayPanel);
        add("South",panel);
        }
    
    public Insets getInsets()
        { return new Insets(4,4,1,2); }
    
    /**
     * Scrollbar moves set the scale and repaint the canvas, returning false without calling super;
     * all other events go to the default handler.
     */
    public boolean handleEvent(Event evt)
    	{
		if(evt.target instanceof Scrollbar)
			{
					if (evt.target == hScroll)
						{escalaX=hScroll.getValue();lienzo.repaint(); return false;}
					
					if (evt.target == vScroll)
						{ 
							// The vertical bar is inverted so that a lower value means a larger
							// scale; e.g. value 150 gives escalaY 50.
							escalaY=200-vScroll.getValue();lienzo.repaint();
							return false;
							}
			}
		return super.handleEvent(evt);
		}
	
    /**
     * The accept button or Enter in either text field replots; the clear button only removes the
     * latest curve. Always returns true.
     */
    public boolean action( Event evt, Object what )
        {
        if ((evt.target==panel.btnGraficar)||(evt.target==panel.tfIntervalo)||(evt.target==panel.tfFuncion))
            { 
            // Clears the latest slot before replotting. From numfun -1 or 0, slot 0 is cleared and
            // numfun is unchanged; from 1 it drops to 0. So the first plot fills slot 0, and later
            // plots keep reusing slot 1.
            if(numfun>0){Borrar(numfun%numfs);numfun--;lienzo.repaint();}else { Borrar(0);}                                
            lienzo.repaint();
            inicioo=false;sigai=false;infom2="";
            try{
            // A non-numeric value turns the field red and leaves sigai false, so nothing is
            // plotted.
            preimag = Double.valueOf(panel.tfFuncion.getText()).doubleValue();
            sigai = true;
            }catch(NumberFormatException exc ){
            sigai= false;
            panel.tfFuncion.setForeground(Color.red);
            infom2 = "Hay un error en la preimagen digitada";
            }
            // The bounds are inclusive: -1 and 1 are accepted, while 1.5 is rejected with the
            // domain message.
            if( sigai && (preimag<-1 || preimag>1)){sigai=false; panel.tfFuncion.setForeground(Color.red);
            infom2 = "Error, el dominio del arcocoseno es [-1,1]";
            }
            if(sigai)
            {
            inicioo=true;
            Lafun="acos(x)";            
            // Re-parses the fixed expression, because DibujarPuntos may have left another parsed
            // string in the evaluator.
            AsignarFuncion(Lafun);
            ok=true;
            // Sets xmin, xmax, the endpoint flags for slot numfun+1 and ErrorLecturaIntervalo; its
            // return value is not used.
            LeaIntervalo();
                if((!ErrorLecturaIntervalo) && (!ErrorEnExpresion))
                {numfun++;lafun[numfun]=Lafun;xmaxs[numfun]=xmax;xmins[numfun]=xmin;LLenarVector(numfun%numfs);
                panel.info.setText(""); panel.tfFuncion.setForeground(Color.black);
                }
                else if(ErrorEnExpresion)
                { panel.tfFuncion.setForeground(Color.red);
               panel.info.setText("Hay un error en la función"); 
             }
                lienzo.repaint();
            }
              
            }
             if(evt.target==panel.btnBorrar)
          { if(numfun>0){Borrar(numfun%numfs);numfun--;lienzo.repaint();}else { Borrar(0);}                                
lienzo.repaint();}
return true;
        }

    
    /**
     * Parses text such as "[-2,2[". A leading '[' marks the left end closed (filled dot) and ']'
     * marks it open. A trailing ']' marks the right end closed and '[' marks it open. The bounds
     * are split at the comma. On failure it sets ErrorLecturaIntervalo, turns the field red and
     * writes a message in info.
     */
    boolean LeaIntervalo()
    	{
		int valempi = 1;
		int i = 0, j=0;
		String cadempi="";
		String Mytext = panel.tfIntervalo.getText();
		String Intervalo = "";
		String numMax="", numMin="";
		boolean ERroMaxMin=true;
		ErrorLecturaIntervalo=false;
		int dd;
		// Flags go to the slot the next successful plot will use: 0 when nothing is stored,
		// otherwise numfun+1.
		if(numfun<0){dd=0;}else{dd=numfun+1;}
		
				
		for(int k=0;k<Mytext.length();k++){if(Mytext.charAt(k)!=' ')Intervalo+=Mytext.charAt(k);}
		// valempi stays 1 only while the text has a valid leading bracket.
		if((Intervalo.charAt(0)=='[')|| (Intervalo.charAt(0)==']')){valempi=1; if(Intervalo.charAt(0)=='['){izqEstado[dd]=false; }else{izqEstado[dd]=true;}}else{valempi=0;}
		// The first else belongs to the inner check, so a trailing bracket keeps valempi at 1 only
		// if the leading bracket was valid; any other last character sets it to 0.
		if((Intervalo.charAt(Intervalo.length()-1)==']')|| (Intervalo.charAt(Intervalo.length()-1)=='['))
		if(valempi==1){valempi=1;if(Intervalo.charAt(Intervalo.length()-1)==']'){derEstado[dd]=false; }else{derEstado[dd]=true;}}else{valempi=0;}
		else{valempi=0;}
		// For "[-2,2[" the comma is at index 3, giving numMin "-2" (indices 1–2) and numMax "2"
		// (index 4).
		i=Intervalo.indexOf(",");
		numMax=Intervalo.substring(i+1,Intervalo.length()-1);
		numMin=Intervalo.substring(1,i);  
                if(i==-1) valempi=0;			
		if((valempi!=0) && (!Intervalo.equals("")))
        	{
            		try
				{	
            	    		// The bounds are parsed as float and widened, so a value like 0.1 is
            	    		// stored at float precision.
            	    		xmax = Float.valueOf(numMax).floatValue();
            	    		xmin = Float.valueOf(numMin).floatValue();
			    		ErrorLecturaIntervalo=false;
					 		panel.info.setText(""); panel.tfIntervalo.setForeground(Color.black);
			    		// Equal bounds are accepted; LLenarVector then produces no samples for
			    		// them.
			    		if(xmin>xmax)
			    		{
							ErrorLecturaIntervalo=true;
							panel.tfIntervalo.setForeground(Color.red);
				 			panel.info.setText("Corregir el intervalo");
				 		}
				} catch(NumberFormatException exc ){ErrorLecturaIntervalo=true;panel.tfIntervalo.setForeground(Color.red);
				panel.info.setText("Error en intervalo");}
		}
				else { panel.tfIntervalo.setForeground(Color.red);panel.info.setText("Error en el intervalo");ErrorLecturaIntervalo=true;}
				
		return false;
	}
	
    /**
     * Fills slot numfu with cen-1 samples at steps of 1/escalaX starting at xmin, where cen =
     * round(escalaX*(xmax-xmin)). With escalaX 80 and [-2,2], cen is 320, giving x from -2 to
     * 1.975. Points are stored in units, so later zooming rescales the curve, but the sample
     * spacing stays as it was when the curve was plotted.
     */
    void LLenarVector(int numfu)
    	{
		int ene = 1;
		int cen= (int)Math.round(escalaX*Math.abs(xmax-xmin));
		fun[numfu].removeAllElements();
		fun[numfu].trimToSize();
    		for(int i=0;i<(cen-ene);i++)
			{
	    		double numx=xmin+i*1.00/escalaX;
	    		double numy=Evaluar(numx);
	    		Double varx = new Double(numx);
	    		Double vary = new Double(numy);
	    		// Reads the complex form of the evaluator's result for the same x, so results with
	    		// an imaginary part can be filtered out below.
	    		valC = miEvaluador.getComplexValue();
	    		imgValy=Math.abs(valC.im());
        	        // Only finite, purely real results are kept; for acos this leaves the part of
        	        // the interval inside [-1,1].
        	        if(!Double.isNaN(numy) && !Double.isInfinite(numy) && (imgValy==0))
        	    	{
						fun[numfu].addElement(varx);
						fun[numfu].addElement(vary);
				}
        	}
        	fun[numfu].trimToSize();
	}
	
	/**
	 * An emptied slot has size 0, so Graficar skips it.
	 */
	void Borrar(int nfu)
		{ fun[nfu].removeAllElements(); fun[nfu].trimToSize();  }
	
	/**
	 * Draws the axes through (x0,y0), ticks every escalaX or escalaY pixels, the frame, the marked
	 * preimage with guide lines, the message, and finally each slot as a polyline with endpoint
	 * circles.
	 */
	void Graficar(Graphics g, int x0, int y0, int altApplet, int ancApplet)
    	{
		double Xmax = 0.0; double Xmin = 0.0; 
		double Ymax = 0.0; double Ymin = 0.0;
		int tam=1;
                double acose,varx2,vary2;

		g.setColor(new Color(0xbbbbbb));
		g.drawLine( x0, 50, x0, altApplet-10 );
		g.drawLine( 10, y0,ancApplet-20 , y0);
		
		int mayory=0, menory=0;
	
		// At 5 pixels per unit or less, the ticks and labels are skipped; only the positive side
		// of each axis is numbered.
		if(escalaX>5)
		for(int i=1;i<((ancApplet-20)-x0)/escalaX; i++)
		{
    		mayory=(int)Math.round(x0+i*escalaX);
    		menory=(int)Math.round(x0-i*escalaX);
			g.drawLine(mayory,y0-2,mayory, y0+2);
			g.drawLine(menory,y0-2,menory, y0+2);
    		g.setColor(Color.gray);
    		g.setFont(ft7);
    		g.drawString(""+ i, mayory-2, y0+9 );
    	}
    		
		if(escalaY>5)
		for(int i=1;i<(y0-10)/escalaY;i++)
		{
    		mayory=(int)Math.round(y0-i*escalaY);
    		menory=(int)Math.round(y0+i*escalaY);
    		g.drawLine(x0-2,mayory,x0+2,mayory);
    		g.drawLine(x0-2,menory,x0+2,menory);
    		g.setColor(Color.gray);
    		g.setFont(ft7);
    		g.drawString(""+ i, x0-9 , mayory+3);
		}
		
		g.setColor(new Color(0x808080));
		g.drawLine(0,0,ancApplet,0); 
		g.drawLine(0,0,0,altApplet);
		g.setColor(new Color(0xdcdcdc));
		g.drawLine(0,altApplet,ancApplet,altApplet); 
		g.drawLine(ancApplet,altApplet,ancApplet,0);
		
	        if(inicioo)
		{
                // acos returns a value in [0, π], so the point sits on or above the x axis. For
                // 0.526 it is about 1.017, which at escalaY 80 gives a height of 81 pixels.
                acose=Math.acos(preimag);
                // Rounded to 5 decimals for the message; cortar gives 2 decimals for the labels on
                // the plot.
                varx2=1.0*Math.round(100000.0*Math.acos(preimag))/100000.0;
                vary2=1.0*Math.round(100000.0*preimag)/100000.0;
		int altura=(int)Math.round(escalaY*Math.acos(preimag));
		  g.setColor(Color.red);
			g.fillOval(x0+(int)(escalaX*preimag)-2,y0-altura-2 , 4,4);	
			g.drawLine(x0+(int)(escalaX*preimag), y0, x0+(int)(escalaX*preimag), y0-altura);	
																																															                
			g.drawLine(x0+(int)(escalaX*preimag), y0-altura, x0, y0-altura);	
			g.setColor(Color.black);
			g.setFont(ft10);
                	int diferenciajy=10, diferenciajx=-28;
			if(acose<0){diferenciajy=-5;}
			if(preimag<0){diferenciajx=5;}
			g.drawString(""+cortar(preimag),x0+(int)(escalaX*preimag)-12,y0+diferenciajy);
			g.drawString(""+cortar(acose),x0+diferenciajx,y0-altura+4);
			g.setFont(ft7); 
			// Overwrites the message each time the marked point is drawn.
			infom2="arccos("+vary2+") = "+varx2;
		}
		g.setColor(Color.red); g.setFont(ft16); 
		// The message positions are fixed pixel offsets from the origin.
		g.drawString(infom2, x0-280, y0+150-80);
		g.setColor(Color.black);
		g.drawString("Valores aproximados del Arcocoseno", x0-115, y0-220-80);          
        for(int ii=0;ii<numfs;ii++)
		{
    		if(fun[ii].size()>2){ 
            		g.setColor(color[ii%numfs]);
			// Each pass reads one pair of points, and the extra i++ steps past the y value, so
			// every x index is visited. After that increment, i==1 is the first point and
			// i==size-3 is the last pair.
			for(int i=0;i<(fun[ii].size()-3);i++)
			{
	   	  	Double valx1 = (Double)fun[ii].elementAt(i);
	    		Double valy1 = (Double)fun[ii].elementAt(i+1);
            		Double valx2 = (Double)fun[ii].elementAt(i+2);
	    		Double valy2 = (Double)fun[ii].elementAt(i+3);
 	    		i++; 
			double varx1=valx1.doubleValue();
                       	varx2=valx2.doubleValue();
			vary2=valy2.doubleValue();
			double vary1=valy1.doubleValue();
                	int x1=(int)Math.round(escalaX*varx1); 
			int y1=(int)Math.round(escalaY*vary1);
			int x2=(int)Math.round(escalaX*varx2);
                	int y2=(int)Math.round(escalaY*vary2);
	                
			if(i==1)
                    {
				if(izqEstado[ii]){g.drawOval(x0+x1-2,y0-y1-2,4,4);}
				else{g.fillOval(x0+x1-2,y0-y1-2,4,4);}
	
			}
                    
			
			if(i==(fun[ii].size()-3))
			{
				if(derEstado[ii]){g.drawOval(x0+x2-2,y0-y2-2,4,4);}
				else { g.fillOval(x0+x2-2,y0-y2-2,4,4);}
			}

			// Segments longer than a quarter of the applet height are not drawn, so samples that
			// are far apart on screen stay unjoined.
			if(Math.sqrt((x1-x2)*(x1-x2)+(y2-y1)*(y2-y1))<altoApplet/4)
                        g.drawLine(x0+x1, y0-y1, x0+x2, y0-y2);
                        }
                }else{if(fun[ii].size()==2)g.fillOval((int)Math.round(((Double)fun[ii].elementAt(0)).doubleValue()*escalaX+x0)-1,y0-(int)Math.round(((Double)fun[ii].elementAt(1)).doubleValue()*escalaY)-1,2,2);}
            
		    }
	} 
	
	/**
	 * Rounds to two decimals, e.g. 1.0167 becomes 1.02.
	 */
	double cortar(double v)
	{return((1.0*Math.round(100*v))/100.0);}
  	
	/**
	 * While dragging, converts the mouse x to units and, for the previous and the current curve,
	 * draws the point, its guide lines and its coordinates if the x lies strictly inside that
	 * curve's interval. The expression is re-parsed each time because the evaluator holds only one
	 * parsed expression. Only cx is used.
	 */
	void DibujarPuntos(Graphics g, int x0, int y0) 
	{
		double numx = 0.0;
		if(numfun>0){xmin1=xmins[numfun-1];xmax1=xmaxs[numfun-1];xmin2=xmins[numfun];xmax2=xmaxs[numfun]; 
		funi=lafun[numfun-1];funi1=lafun[numfun];}else
		{xmin1=xmins[0];xmax1=xmaxs[0];xmin2=xmins[0];xmax2=xmaxs[0];funi=lafun[0];funi1=lafun[0];}
		if(ArrastraMouse)
		{
			// E.g. cx 380, x0 300 and escalaX 80 give x = 1.0.
			numx = (cx-x0)*1.00/escalaX;
			int y1;
			if((numx>xmin1) && (numx<xmax1))
			{
				AsignarFuncion(funi);
				double numx2 = Evaluar(numx);
				if (!Double.isNaN(numx2)) {
				g.setFont(ft10);
				y1=(int)Math.round(escalaY*numx2);
  
				g.fillOval(x0+(cx-x0)-2,y0-y1-2 , 4,4); //punto

				g.setColor(new Color(0xc0c0c0));
				g.drawLine(x0+(cx-x0), y0-0, x0+(cx-x0), y0-y1);
				g.drawLine(x0+(cx-x0), y0-y1, x0+0, y0-y1);
				g.setColor(Color.black);
                                int diferenciajy=10, diferenciajx=-28;
				if(numx2<0){diferenciajy=-5;}
				if(numx<0){diferenciajx=5;}
				g.drawString(""+cortar(numx),x0+(cx-x0)-12,y0+diferenciajy);
				g.drawString(""+cortar(numx2),x0+diferenciajx,y0-y1+4);
                                    
				}
			}
			
			if((numx>xmin2) && (numx<xmax2))
			{
				AsignarFuncion(funi1);
				double numx2 = Evaluar(numx);
				if (!Double.isNaN(numx2)) {
				g.setFont(ft10);
			
				y1=(int)Math.round(escalaY*numx2);
      
				g.fillOval(x0+(cx-x0)-2,y0-y1-2 , 4,4); //punto
				   
				g.setColor(new Color(0xc0c0c0));
				g.drawLine(x0+(cx-x0), y0-0, x0+(cx-x0), y0-y1);
				g.drawLine(x0+(cx-x0), y0-y1, x0+0, y0-y1);
   				g.setColor(Color.black);
                                        int diferenciajy=10, diferenciajx=-28;
				if(numx2<0){diferenciajy=-5;}
				if(numx<0){diferenciajx=5;}
				g.drawString(""+cortar(numx),x0+(cx-x0)-12,y0+diferenciajy);
				g.drawString(""+cortar(numx2),x0+diferenciajx,y0-y1+4);
				}
			}
						
	    	}
	}
		
	/**
	 * The drawing canvas, which forwards mouse drags to the applet state and renders through an
	 * off-screen buffer.
	 */
	static class regionGraf extends Canvas
	{
		GrafArcCos papa;
		private Image buffer;
	    	private Graphics gbuffer;
		regionGraf(GrafArcCos papa){this.papa=papa;}
		/**
		 * Overridden to call paint directly, so the canvas is not cleared first and the copied
		 * buffer replaces it without flicker.
		 */
		public void update(Graphics g)
		{paint(g);}
		/**
		 * Drag events set the flag and position that DibujarPuntos reads on the repaint.
		 */
		public boolean mouseDrag( Event e, int x, int y)
		{
			papa.ArrastraMouse=true;
			papa.cx=x; papa.cy=y;
			repaint();
			return true;
		}
		public boolean mouseUp( Event e, int x, int y)
		{
			papa.ArrastraMouse=false;
			papa.cx=0; papa.cy=0;
			repaint();
			return true;
		}
		public void paint(Graphics gr)
		{
			int l =papa.anchoApplet;
			int h =papa.altoApplet;
			// The buffer is sized to the whole applet and rebuilt on every paint. The origin is
			// placed at half the width and 80 pixels below the middle; e.g. a 600x500 applet puts
			// it at (300,330).
			buffer = createImage(l,h);
			gbuffer = buffer.getGraphics();
			int xx= papa.anchoApplet/2, yy=papa.altoApplet/2+80;
			setBackground(Color.white);
			// Graficar must run before DibujarPuntos so that the drag overlay is drawn on top of
			// the curves.
			papa.Graficar(gbuffer,xx,yy, h,l);		
			papa.DibujarPuntos(gbuffer,xx, yy);
			gr.drawImage(buffer,0,0,null);
			gbuffer.dispose();
   			papa.showStatus("Valores aproximados del Arcocoseno");
		}
	}
		
	
	/**
	 * Builds a JEP evaluator with the standard functions, constants and complex numbers. It adds
	 * extra names for square root, sine, arcsine, hyperbolic sine, its inverse and angle, then
	 * declares x as 0 before parsing f.
	 */
	public void iniciaEvaluador(String f)
	{
		miEvaluador = new JEP();
		miEvaluador.addStandardFunctions();
		miEvaluador.addStandardConstants();
		miEvaluador.addComplex(); // Enables complex numbers.
		miEvaluador.addFunction("RAIZ",new SquareRoot());
		miEvaluador.addFunction("sen",new Sine());
		miEvaluador.addFunction("asen",new ArcSine());
		miEvaluador.addFunction("senh",new SineH());
		miEvaluador.addFunction("asenh",new ArcSineH());
		miEvaluador.addFunction("angulo",new Angle());
		miEvaluador.addVariable("x", 0);
		AsignarFuncion(f);
	}
	
	public void AsignarFuncion(String funcion) 
	{
		// Parsing replaces the previous expression; ErrorEnExpresion records a parse failure, and
		// action checks it after reading the interval.
		miEvaluador.parseExpression(funcion);
		ErrorEnExpresion =  miEvaluador.hasError();
	}
	
	public double Evaluar(double valorx)
	{
		double valory = 0.0;
		// Rebinding x and then calling getValue evaluates the most recently parsed expression at
		// valorx.
		miEvaluador.addVariable("x", valorx);
		valory=miEvaluador.getValue();
		return(valory);
	} 

	
	
	/**
	 * Builds the control panel on a GridBagLayout, with the text fields, buttons and the info
	 * label that the applet writes messages to.
	 */
	static class panelbotones extends Panel
		{
		GrafArcCos papa;
		TextField tfIntervalo;
		TextField tfFuncion;
		Label info;
		Button btnGraficar,btnBorrar,btnAyuda;
		GridBagLayout gridbag;
		GridBagConstraints restr;
		/**
		 * Sets position, span and weights on the shared constraints object; callers then set fill
		 * and anchor before setConstraints, which stores its own copy, so the object can be
		 * reused.
		 */
		void deRestr(GridBagConstraints restr, int x, int y, int ancho, int alto,
			int weightx, int weighty)
			{
			restr.gridx=x;
			restr.gridy=y;
			restr.gridwidth=ancho;
			restr.gridheight=alto;
			restr.weightx=weightx;
			restr.weighty=weighty;
			}
		panelbotones(GrafArcCos papa)
			{
			Label label;
			this.papa=papa;
			//-----------Campo de texto----------
			tfIntervalo = new TextField("",5);
			tfFuncion= new TextField("",20);
			gridbag = new GridBagLayout();
			restr = new GridBagConstraints();     
		
			setLayout(gridbag);
		
			deRestr(restr, 0,0,1,1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			label = new Label("Escriba el valor de la preimagen del Arcocoseno",Label.CENTER);
    		gridbag.setConstraints(label, restr);
    		label.setForeground(new Color(0xB0FFFF));
    		add(label);
    		deRestr(restr, 0,1,1,1, 0,0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(tfFuncion, restr);
			add(tfFuncion);
			deRestr(restr,2,0,1,1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;			
			label = new Label("Intervalo",Label.CENTER);
    		gridbag.setConstraints(label, restr);
    		label.setForeground(new Color(0xB0FFFF));

			deRestr(restr,1,1,1,1,0,0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
					
			label = new Label("",Label.CENTER);
    		gridbag.setConstraints(label, restr);
    		label.setForeground(Color.white);
    		add(label);
			deRestr(restr, 2,1,1,1,0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(tfIntervalo, restr);
			deRestr(restr,3,1,1,1,0,0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
					
			label = new Label("",Label.CENTER);
    		gridbag.setConstraints(label, restr);
    		add(label);
			
			//---------------btnGraficar--
			deRestr(restr, 4, 1, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.WEST;
			btnGraficar= new Button("Aceptar");
			gridbag.setConstraints(btnGraficar, restr);
			add(btnGraficar);
			
			deRestr(restr,5,1,1,1,0,0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
			label = new Label("",Label.CENTER);
    		gridbag.setConstraints(label, restr);
    		add(label);
    		
    		
    		//---------------btnBorrar--
			deRestr(restr, 6, 1, 1, 1, 0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.WEST;
			btnBorrar= new Button("Borrar");
			gridbag.setConstraints(btnBorrar, restr);
			
			deRestr(restr,7,1,1,1,0,0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
					
			label = new Label("",Label.CENTER);
    		gridbag.setConstraints(label, restr);
			
			
			//---------------btnAyuda--
			deRestr(restr, 8, 1, 1, 1,0, 0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.WEST;
			btnAyuda= new Button("Ayuda");
			gridbag.setConstraints(btnAyuda, restr);
			deRestr(restr, 0,2,1,1, 0, 0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;

			label = new Label("Arrastre el ratón sobre la gráfica para ver las coordenadas", Label.CENTER);
			gridbag.setConstraints(label, restr);
			label.setForeground(Color.white);
			add(label);			    		    		    		
			// The info label starts at column 4 of the top row and spans five columns.
			deRestr(restr, 4,0,5,1,0,0);
			restr.fill = GridBagConstraints.HORIZONTAL;
			restr.anchor = GridBagConstraints.EAST;
			
			info = new Label("",Label.CENTER);
			gridbag.setConstraints(info, restr);
     	    		info.setForeground(Color.green);
     	    		add(info);		    		    		    		
			deRestr(restr, 0,2,1,1, 0, 0);
			restr.fill = GridBagConstraints.NONE;
			restr.anchor = GridBagConstraints.EAST;
			label = new Label("                                      ",Label.CENTER);
			gridbag.setConstraints(label, restr);
     	    		add(label);		    		    		    		
			
			}

		}
	public String getAppletInfo()
		{
		return("autor@correo.example");
		}
	}
