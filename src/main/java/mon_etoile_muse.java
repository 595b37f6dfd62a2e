import java.util.List;

import processing.core.PApplet;

import themidibus.MidiBus;

import toxi.geom.AABB;
import toxi.geom.Sphere;
import toxi.geom.Vec3D;
import toxi.physics.VerletParticle;
import toxi.physics.VerletPhysics;
import toxi.physics.VerletSpring;
import toxi.physics.behaviors.GravityBehavior;
import toxi.physics.constraints.SphereConstraint;

public class mon_etoile_muse extends PApplet {


	//etoile
	int NUM_PARTICLES=118;//déclaration du nombre de particules
	int REST_LENGTH=60;//déclaration de la longueur du lien entre les particules
	int SPHERE_RADIUS=300;//déclaration du rayon de la sphère
	int n=0;//déclaration de la position des particules
	int R;//déclaration de la variable de vitesse des notes
	//---------------
	//journal---------------
	int velocity=130; // définit la vitesse des notes
	float beginX = 20.0f;//point de départ sur l'axe X
	float beginY = 10.0f;//point de départ sur l'axe Y
	float endX = 170.0f;//point d'arrivée sur l'axe X
	float endY = 220.0f;//point d'arrivée sur l'axe Y
	float distX;//distance du point de départ au point d'arrivée sur l'axe X
	float distY;//distance du point de départ au point d'arrivée sur l'axe Y
	float exponent = 6.0f;
	float X = 0.0f; // position sur l'axe X dans la fonction de départ de la teille
	float Y = 0.0f; // position sur l'axe Y dans la fonction de départ de la taille
	float Z; // position sur l'axe Z
	float step = 0.002f;//vitesse de la tortue sur l'interval (0,1)
	float pct = 0.0f; // pourcentage du déplacement de la tortue
	float dep;
	float delai=20000;
	//---------------
	int[][] couleurs;//déclaration d'un tableau collectant les couleurs id les mots
	//tableau des programmes MIDI possibles

	int [] prog={1,2,3,4,9,12,13,24,25,28,33,37,38,39,45,46,47,53,54,57,61,77,84,86,88,90,91,92,96,98,99,100,102,103,104,108,112,114};
	MidiBus myBus; // lien vers la librairie MidiBus
	int channel = 0; // définit le canal midi
	int byte1=1;//assigne notre byte change de programme à 1
	boolean bouge;
	//---------------
	//déclaration des outils physiques
	VerletPhysics physics;
	VerletParticle head;
	//---------------
	String [] mots; // déclaration de notre text
	float tailleTexte=12.0f; // taille du text



	public void settings() {
		size(1024, 768, OPENGL);//rendu 3D OPENGL
	}

	public void setup() {
		myBus = new MidiBus(this, -1, "Java Sound Synthesizer");//ouvre un bus midi vers le synthétiseur Java Sound
		smooth();//lisse les contours
		distX = endX - beginX; //calcul la distance entre le depart et l'arrivé sur l'axe X
		// This gives -210, so the first trip goes up the screen while X goes right.
		distY = beginY - endY; //calcul la distnce entre le depart et l'arrivée  sur l'axe Y
		couleurs= new int[NUM_PARTICLES][3]; // cette parite du code initialise le premier tableau de couleurs

		//chaque case du tableau vaux un nombre entre (10,250)
		mots=splitTokens(join(loadStrings("monamour.txt"), " "), ","); // en divisant le text par des "," je peux faire suivre le mot "mon etoile" par plusieurs mots et assignent du il soit assigné à une seul particule
		SphereConstraint box = new SphereConstraint(new Sphere(new Vec3D(), SPHERE_RADIUS), false);
		//contrainte qui garde les particules hors de la sphère
		physics = new VerletPhysics();//initialise le mode physique
		physics.addBehavior(new GravityBehavior(new Vec3D(0, .0001f, 0)));//ajoute une légère gravité aux particules
		// AABB takes a centre and an extent, so the box spans -330 to 330, and box() draws side
		// 660.
		physics.setWorldBounds(new AABB(new Vec3D(),
				new Vec3D(SPHERE_RADIUS, SPHERE_RADIUS, SPHERE_RADIUS).scaleSelf(1.1f)));//limite le monde à une boîte 10% plus grande que le rayon de la sphère
		VerletParticle prev = null;//assigne le previous particle a rien

		for (int i = 0; i < NUM_PARTICLES; i++) {//crée les particules à des positions aléatoires, reliées en chaîne
			Vec3D v = Vec3D.randomVector();//direction aléatoire
			// randomVector is unit length, so each particle starts 600 from the centre, outside
			// the world bounds.
			VerletParticle p = new VerletParticle(v.scaleSelf(SPHERE_RADIUS * 2));//place la particule à deux fois le rayon de la sphère
			fill(255);//couleur des particules
			p.addConstraint(box);//relates each particle to a constraint
			physics.addParticle(p);//adds particles to the physics 
			if (prev != null) {//s'il y a une particule précédente
				physics.addSpring(new VerletSpring(prev, p, REST_LENGTH, .9f));//relie la particule à la précédente par un ressort (force 0.9)
			}
			prev = p;//garde la particule pour la suivante

		}
		head = physics.particles.get(0);//sélectionne la première particule
		head.lock();//verrouille la première particule hors du moteur physique
		X=width/2; // assign the origin of the X coordinate in the function dep local 
		Y=height/2;// assign the origin of the y coordinate in the function dep local 
		Z=0.0f; //assign the origin of the z coordinate dep
		dep=millis(); 
		for (int i=0; i<NUM_PARTICLES; i++) {
			for(int j=0; j<NUM_PARTICLES; j++) {
				couleurs[i][0]=PApplet.parseInt(random(10.0f, 250.0f)); // Note: PApplet.parseInt() is used to convert one type of data to another here. Take a look at processing website's "Reference" section for this function 
				couleurs[i][1]=PApplet.parseInt(random(10.0f, 250.0f));
				couleurs[i][2]=PApplet.parseInt(random(10.0f, 250.0f));
			}
		}
	}



	public void draw() {

		background(0);//appel le background comme une couleur
		translate(width/2, height/2, 0);// draw in the pivot des axes y,x,z

		noFill();// colorieur transparent
		noStroke();//forme sans contour

		// draw the physics engine capsule 
		box(physics.getWorldBounds().getExtent().x * 2);//draws the physics capsule 
	
		//la tête de la chaîne suit la trajectoire X,Y
		//les autres particules sont calculées par la physique
		//-----------------------------------------------------------

		head.set(X, Y, 0); // declare the X,Y,Z position
	
		// Step 0.002 makes the first trip 500 frames. After relance, step 0.003 to 0.02 gives
		// about 50 to 333 frames.
		pct += step; // increase each frame
	
		if (pct < 1.0f) {//calculates the position of the elements in the draw's dependence
			X = beginX + (pct * distX); // distX * percentageofincrementbyframe
			// With exponent 6, Y barely moves at first. At pct 0.5, X = 20 + 0.5*150 = 95, but Y =
			// 10 + 0.0156*(-210) ≈ 6.7.
			Y = beginY + (pow(pct, exponent) * distY); // courbe exponentielle sur l'axe Y
			bouge=true;//variable of two possible states of music displace or not displace 
		} 
		else {
			bouge=false;//invarible of two possible states of music displaced or not displaced 
			timer();//relance le déplacement après le délai
		}


		// The head is locked and moved by hand, so its sphere constraint is applied here after
		// head.set.
		head.applyConstraints();
		physics.update();// çacul les données de la physique du draw
		beginShape(LINES);//trace une ligne pour chaque ressort

		for (VerletSpring s : physics.springs) {
			vertex(s.a.x, s.a.y, s.a.z);//define the vertexes 
			vertex(s.b.x, s.b.y, s.b.z);//define the vertextes for positioning
		}
		endShape();//termine la forma

		for (VerletParticle p : physics.particles) {
			if (tailleTexte<12) {
				tailleTexte=12*frameCount*0.001f; //la taille ici est une function a la incrementation de frameCount
			}
			else { 
				tailleTexte=tailleTexte; 
			}

			String mot = mots[n]; //mot associé à la particule
			//ici on assigne chaques mots à une position dans l'espace
			fill(couleurs[n][0], couleurs[n][1], couleurs[n][2]);//changer les valeurs ici permet de contrôler les couleurs du text si il a le même valeurs dans les tableau déclarés en haut. 

			// The match is exact: tokens are not trimmed, so a neighbouring space stops the match.
			if (mot.equals("mon étoile")) { //si le mot égale "mon etoile"
				fill(PApplet.parseInt(random(240, 255)));//couleur blanc
				textSize(18);//taille en points
			}
			else {//si le mot n'est pas "mon etoile"
				textSize(tailleTexte);//change la taille en point par la formule faite en haut
			}
			text(mot, p.x-textWidth(mot)/2, p.y, p.z);//Assigne un mot pour chaque particules
			// n runs 0 to 117 and wraps, so after 118 particles it is back where the frame began.
			// Each particle keeps the same word and colour every frame.
			if (n<117) {//si on n'est pas au bout dee la ligne(118 particles)
				n++;//cè à dire n=n+1
			}
			else {
				n=0;//sinon on revient au premier mot
			}
		}
		musique();//appelle la méthode musique

	}

	//methode de changement de position 
	public void relance() { 
		// v is 0 to 3, and each value picks one sign pair for distX and distY. X and Y restart
		// from beginX and beginY with pct at 0.
		int v=parseInt(random(4));//crées une variable entière qui change au hasard entre 0 et 4
		pct=0.0f; // remet le pourcentage déplacement a zero 
		if (v==1) { // si v=1, alors
			distX=endX-beginX;// calcul la distance en X en déplaçant le point de départ
			distY=endY-beginY;// calcul la distance en Y en déplaçant le point de départ
			changeMusique();//instancie la méthode de changer la musique
		} 
		else if (v==0) { // si v=0, alors
			distY=beginY-endY;// calcul la distance en Y en déplaçant le point de départ
			distX=beginX-endX;//calcul la distance en X en déplaçant le point de départ
			changeMusique();//instancie la méthode de changer la musique
		}
		else if (v==2) {// si v=2, alors
			distX=endX-beginX;//calcul la distance en X en déplaçant le point de départ
			distY=beginY-endY;//calcul la distance en Y en déplaçant le point de départ
			changeMusique();//instancie la méthode de changer la musique
		} 
		else {//si v est n'importe autres valeurs entiers, alors
			distX=beginX-endX;//calcul la distance en X en déplaçant le point de départ
			distY=endY-beginY;//calcul la distance en Y en déplaçant le point de départ
			changeMusique();//instancie la méthode de changer la musique
		}
		step=random(0.003f, 0.02f);// assigne une valeur float d'incrémentation pour la position 
	}
	//methode timer
	public void timer() {
		// dep is only reset here and in setup, so the delay counts from the last relaunch, not
		// from arrival. A trip longer than 20 s relaunches as soon as it ends.
		if (millis()>dep+delai) { 
			dep=millis();
			relance();
		} 
	}
	//methode music
	public void musique() {
		int pMin=parseInt(random(10, 70));
		// map does not clamp: Y outside -200..400 gives a pitch outside pMin..70. For example, Y =
		// 100 with pMin 40 gives 55.
		int pitch=parseInt(map(Y, -200, 400, pMin, 70));

		if (bouge==false) {
			R = PApplet.parseInt(random(10, 20));
			velocity=127;
		} 
		else {
			// While moving, pct is in (0,1), so ceil(pct) is 1 and R is 1 to 3.
			R = floor(random(2, 5))-ceil(pct);
			println(R);
			println(pct);
			velocity=127;
		}

		// Note on and note off go out in the same frame, on frames where frameCount % R is 1.
		if (frameCount % R == 1) { 
			myBus.sendNoteOn(channel, pitch, velocity);//envia uma nota ligada com os valores anteriormente declarados 
		}
		if (frameCount % R == 1) { 
			myBus.sendNoteOff(channel, pitch, velocity);//envia uma nota desligada com os valores anteriormente declarados
		}
		// Controller 5 is MIDI portamento time.
		myBus.sendControllerChange(channel, 5, 120); // Send a controllerChange   	      
		if (frameCount % 20 == 1) {
			changeMusique();
		}
	}


	public void changeMusique () {
		// 0xC0 is the MIDI program change status, and byte1 is the new program.
		final int TYPE = 0xC0;// determino constant como um sendmessage midi para envio da mensagem midi  

		// Only frames where frameCount % 20 is 1 send anything, so calls from relance on other
		// frames do nothing.
		if (frameCount % 20 == 1) {
			// The index is 1 to prog.length - 1.
			int b=PApplet.parseInt(random(1, prog.length));//index au hasard dans le tableau prog
			byte1=prog[b];//assign the value in byte1
			myBus.sendMessage(TYPE, channel, byte1, 0);// Send a myMessage
		}
	}


	//lance le sketch "mon_etoile_muse"
	static public void main(String[] args) {
		PApplet.main(new String[] { "--present", "--window-color=#666666", "--stop-color=#cccccc", "mon_etoile_muse" });
	}
}
