package com.talderia.GymInstructor;

import com.talderia.framework.Graphics;
import com.talderia.framework.Image;
import com.talderia.framework.Input.TouchEvent;

public class screenClass {
	// variable Declaration
	gameState currentState = gameState.onFirstStart;
	gameState previousState;
	int buttonPressed;
	final int startButton=1;
	
	
	public screenClass() {
		super();
	
		
	}
	
	public void paintGame(Graphics g){
		g.drawImage(Assets.sprites,0,0);
	}
	
	
	public void gameUpdates(float deltaTime){
	}
	
	public void buttonUpdates(TouchEvent event){
		switch (currentState) {
			
		}
	}

	public void backButton(){
		
		switch(currentState){
		
		}
	}
	/**Code to be inserted on the big update method**/
	public void ButtonSample(TouchEvent event){
		
		
		// This overload of paintButton ignores its first argument, the image and the press
		// offsets. It only packs the hit box into the array {x, y, width, height, assignNumber}
		// that addButton reads.
		int[] playButton=
				//XVALUE, YVALUE, WIDTH, HEIGHT, buttonPressed
			paintButton(
				0,		
				Assets.sprites, // Assets
				100,100,  //Button x, y position
				0,0,200,200, // x, y, width, height of the image
				1, //Value that will be populated to buttonpressed
				5,5); // OffsetY if the image touched
		
		//Adding of the buttons
			addButton(event,playButton);
		
		if(event.type ==  TouchEvent.TOUCH_UP){ //Touch upwards activities
			switch (buttonPressed) {
			}
		}
	}
	
	
	public boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
	    // The bounds are strict, so a touch on the outermost pixel of a button is not counted.
	    if(event.x > x && event.x < x + width - 1 && event.y > y
	            && event.y < y + height - 1)
	        return true;
	    else
	        return false;    
	 
	}
	
	/**
	 * Button array order: x, y, width, height, and the value stored in buttonPressed. It only
	 * reacts to TOUCH_DOWN.
	 */
	public void addButton(TouchEvent event, int[] button){
		//Parameters
		// int x, int y, int width, int height, buttonPressed
			if(event.type ==  TouchEvent.TOUCH_DOWN)
				if(
					inBounds(
					event,button[0], button[1], button[2], button[3]))
						buttonPressed=button[4];
		
	}
	
	/**
	 * Image: the image to be displayed
	 * xPos: the xPos within the Canvas of your game
	 * yPost:the yPos within the Canvas of your game
	 * offSetX, offSetY: the position of the target image within img
	 * width: the width of your target image
	 * heigth: the height of your target image
	 * decrementX, decrementY: how far the image is moved while the button is pressed
	 * 
	 * */ 
	public void paintButton(Graphics g, Image img, int xPos, int yPos, int offSetX, int offSetY, int width, int height, int assignNumber, int decrementX, int decrementY){
		
		int pressedSetX=0, pressedSetY=0;
		// A pressed button is drawn shifted left by decrementX and down by decrementY.
		if(buttonPressed!=assignNumber){ //When the assignNumber is assigned to buttonPressed, set the values of the ImageOffsets
			pressedSetX=0 ;
			pressedSetY=0 ;
		}else{
			pressedSetX=decrementX;
			pressedSetY=decrementY;
		}
		g.drawImage(img,
				xPos- pressedSetX, // x position of the image to be displayed
				yPos+ pressedSetY, // y position of the image to be displayed


				offSetX, // x offset (within the image) of the image to be displayed
				offSetY, // y offset (within the image) of the image to be displayed
				width, //width of the image to be displayed
				height);//height of the image to be displayed
	}
	
	/**
	 * Image: the image to be displayed
	 * xPost:the xPos within the Canvas of your game
	 * yPos:the yPos within the Canvas of your game
	 * ResizedWidth: resizes the width of the image
	 * resizedHeight: resises the height of the image
	 * offSetX, offSetY: the position of the target image within img
	 * width: the width of your target image
	 * heigth: the height of your target image
	 * */ 
public void paintButton(Graphics g, Image img, int xPos, int yPos, int ResizedWidth, int resizedHeight, int offSetX, int offSetY, int width, int height, int assignNumber, int decrementX, int decrementY){
		
		int pressedSetX=0, pressedSetY=0;
		
		if(buttonPressed!=assignNumber){ //When the assignNumber is assigned to buttonPressed, set the values of the ImageOffsets
			pressedSetX=0 ;
			pressedSetY=0 ;
		}else{
			pressedSetX=decrementX;
			pressedSetY=decrementY;
		}
		
		// When pressed, the button is also resized: width shrinks by decrementX and height grows
		// by decrementY. For example, 200x100 with decrements 5,5 is drawn at (x-5, y+5) as
		// 195x105.
		g.drawScaledImage(
				img,

				xPos- (buttonPressed==assignNumber? pressedSetX: 0), // x position of the image to be displayed
				yPos+ (buttonPressed==assignNumber? pressedSetY: 0), // y position of the image to be displayed


				ResizedWidth-(buttonPressed!=assignNumber? 0: pressedSetX),
				resizedHeight+(buttonPressed!=assignNumber? 0: pressedSetY),
				
				
				offSetX, // x offset (within the image) of the image to be displayed
				offSetY, // y offset (within the image) of the image to be displayed
				width,
				height);
	}
	
	
	public int[]paintButton(int pressedButton, Image img, int xPos,int yPos, int offSetX, int offSetY, int width, int height, int assignNumber, int decrementX, int decrementY){
		 int[] results={xPos, yPos, width, height, assignNumber};
		 return results;
	}
	
	/**Game States*/
	enum gameState{
		
		onFirstStart, onGame, onRestart, onPause, exitAsking
	}
	/**Sets the current game state of the screen.*/
	public void changeState(gameState newState){
		// Keeps the state being left so it can be returned to later, such as after a pause or exit
		// prompt.
		previousState =currentState;
		currentState = newState;	
	}
}
