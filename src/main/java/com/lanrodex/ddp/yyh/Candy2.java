package com.lanrodex.ddp.yyh;

import android.os.Environment;
import android.util.Log;

import com.lanrodex.comm.GameNative;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Candy2 extends Cocos2dxActivity
{
    private static Process logcatProcess;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 colour, 16-bit depth, 8-bit stencil
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        GameNative.setContext(this);
        Log.d("cocos2d-x debug info", "android onCreate called ...");
        
        return glSurfaceView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("cocos2d-x debug info", "android onStart called ...");
        GameNative.onStart();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	GameNative.onResume();
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	GameNative.onPause();
   } 

    @Override
    protected void onDestroy() {
        super.onDestroy();
    } 

    /**
     * Dumps the current log buffer once, since -d makes logcat exit when done. readLine drops line
     * terminators, so each line gets a separator again.
     */
    public void writeLog(){
		Process process = null;
		try{ 
		    // Any IOException from here on stops logcat and ends the method silently.
		    process = Runtime.getRuntime().exec("logcat -d"); 
		    BufferedReader bufferedReader = new BufferedReader( 
		            new InputStreamReader(process.getInputStream())); 
		
		    StringBuilder log=new StringBuilder(); 
		    String line = ""; 
		    while ((line = bufferedReader.readLine()) != null) { 
		       log.append(line).append('\n'); 
		    } 
		    bufferedReader.close();
		    Log.d("cocos2d-x debug info", "aaa.txt" + log.toString());
		    // In external storage, beside recordLog's Logcat.txt. The bytes use the platform default
		    // charset.
		    FileOutputStream fout = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/aaa.txt");
		    byte[] bytes = log.toString().getBytes();
		    fout.write(bytes);
		    fout.close();

		} 
		catch (IOException e) { 
		    if (process != null) {
		        process.destroy();
		    }
		} 
	} 

 
   /**
    * Stops the logcat that an earlier call started and deletes its Logcat.txt, so that each call
    * starts a fresh file.
    */
   public void recordLog()  
       {  
           String path = Environment.getExternalStorageDirectory().getPath();  
           
           String filename = path + "/Logcat.txt";  
           if (logcatProcess != null) {
               logcatProcess.destroy();
           }
           File file=new File(filename);  
           if(file.exists())  
           {  
               file.delete();  
           }  
                
           String command = "logcat -f"+filename;  
           try {  
               // exec returns at once while logcat keeps writing in its own process, until the
               // next call stops it. Only a failure to start it is logged.
               logcatProcess = Runtime.getRuntime().exec(command);  
           } catch (IOException e) { 

               Log.e("create logfile fail","==============="); 
          

           }  
            
       }  
}
