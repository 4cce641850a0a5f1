/*
 * Gets a texture image over HTTP on a daemon thread, or from a local cache file when one exists,
 * optionally passes it through a transformer, and uploads it to GL lazily. The image is set from
 * the worker thread and uploaded only when getGlTextureId is next called. imageLoaded stays null
 * until a load attempt ends and then records whether an image is present. A download goes through
 * the app's own HTTP client when isUrlUsable allows it, and through HttpURLConnection otherwise.
 */
package app.render;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpTexture extends AbstractTexture
{
   static final Logger logger = LogManager.getLogger();
   /**
    * Shared by all instances to give each downloader thread a distinct number in its name.
    */
   private static final AtomicInteger threadCounter = new AtomicInteger(0);
   @Nullable
   final File cacheFile;
   final String url;
   @Nullable
   final TextureTransformer imageTransformer;
   @Nullable
   private BufferedImage image;
   @Nullable
   private Thread downloadThread;
   /**
    * Set once the image has been uploaded, so each loaded image is uploaded at most once.
    */
   private boolean loaded;
   /**
    * Three states: null before any attempt finishes, then true or false depending on whether an
    * image was obtained.
    */
   public Boolean imageLoaded = null;
   public boolean useProxy = false;

   public HttpTexture(@Nullable File cacheFileIn, String imageUrl, ResourceLocation defaultTextureIn, @Nullable TextureTransformer imageBufferIn)
   {
      super(defaultTextureIn);
      this.cacheFile = cacheFileIn;
      this.url = imageUrl;
      this.imageTransformer = imageBufferIn;
   }

   private void uploadTexture()
   {
      // No upload happens until an image exists, so calls made before the download finishes just
      // return the current texture id.
      if(!this.loaded && this.image != null)
      {
         this.loaded = true;

         if(this.textureLocation != null)
         {
            this.deleteGlTexture();
         }

         TextureUtil.uploadTextureImage(super.getGlTextureId(), this.image);
      }
   }

   @Override
   public int getGlTextureId()
   {
      // Uploading here puts the pending image on the GL texture on the thread that asks for the
      // id.
      uploadTexture();
      return super.getGlTextureId();
   }

   public void setImage(BufferedImage set) {
      image = set;

      // Resetting the transformer whenever a new image is set clears any state it held from the
      // previous image.
      if(imageTransformer != null) {
         imageTransformer.reset();
      }

      imageLoaded = image != null;
   }

   @Override
   public void loadTexture(ResourceManager resourceManager) throws IOException
   {
      // Until an image is present, the default texture passed to the constructor is loaded through
      // the superclass.
      if(image == null && this.textureLocation != null)
      {
         super.loadTexture(resourceManager);
      }

      // Once a download thread has been created, later calls start no second download; the cache
      // path sets no thread, so it can be read again.
      if(downloadThread == null)
      {
         if(cacheFile != null && cacheFile.isFile())
         {
            logger.debug("Loading http texture from local cache ({})", cacheFile);

            try
            {
               image = ImageIO.read(cacheFile);

               if(imageTransformer != null) {
                  // With a transformer, the processed image replaces the raw one read from the
                  // cache.
                  setImage(imageTransformer.process(image));
               }

               updateLoadedState();
            }
            catch(IOException ioexception)
            {
               logger.error("Couldn't load skin {}", cacheFile, ioexception);
               // A cache file that cannot be read falls back to a network download.
               this.downloadImage();
            }
         }
         else
         {
            this.downloadImage();
         }
      }
   }

   protected void downloadImage()
   {
      downloadThread = new Thread("Texture Downloader #" + threadCounter.incrementAndGet())
      {
         @Override
         public void run()
         {
            HttpURLConnection httpurlconnection = null;
            logger.debug("Downloading http texture from {} to {}", url, cacheFile);

            // Returning here still runs the surrounding method's nothing; downloadFromUrl does its
            // own cleanup and state update.
            if (isUrlUsable()) {
               // download through the app's own HTTP client instead
               downloadFromUrl();
               return;
            }
            try
            {
               httpurlconnection = (HttpURLConnection)new URL(url).openConnection(Minecraft2.getInstance().getProxy());
               httpurlconnection.setDoInput(true);
               httpurlconnection.setDoOutput(false);
               httpurlconnection.connect();

               // Only 2xx codes are accepted, e.g. 204 gives 2 and passes, while 304 gives 3 and
               // is rejected.
               if(httpurlconnection.getResponseCode() / 100 != 2)
               {
                  if(httpurlconnection.getErrorStream() != null)
                  {
                     GlCapabilities.readAll(httpurlconnection.getErrorStream());
                  }

                  return;
               }
               BufferedImage bufferedimage;

               if(cacheFile != null)
               {
                  // The cache holds the raw downloaded bytes, and the image is read back from that
                  // file before any transform.
                  FileUtils.copyInputStreamToFile(httpurlconnection.getInputStream(), cacheFile);
                  bufferedimage = ImageIO.read(cacheFile);
               }
               else
               {
                  bufferedimage = TextureUtil.readBufferedImage(httpurlconnection.getInputStream());
               }

               if(imageTransformer != null)
               {
                  bufferedimage = imageTransformer.process(bufferedimage);
               }

               setImage(bufferedimage);
            }
            catch(Exception exception)
            {
               logger.error("Couldn't download http texture: " + exception.getMessage());
               return;
            }
            finally
            {
               if(httpurlconnection != null)
               {
                  httpurlconnection.disconnect();
               }

               // Runs on every exit, including the non-2xx return and the exception path, so
               // imageLoaded is always set once the attempt ends.
               updateLoadedState();
            }
         }
      };
      // As a daemon, the downloader does not keep the JVM alive on exit.
      downloadThread.setDaemon(true);
      downloadThread.start();
   }

   /**
    * @return Flag indicating if the download should go through the HTTP client provided by the app:
    * only when enabled, for a direct or SOCKS proxy and a plain http url.
    */
   boolean isUrlUsable() {
      if (!useProxy) {
         return false;
      }

      Proxy activeProxy = Minecraft2.getInstance().getProxy();

      if (activeProxy.type() != Proxy.Type.DIRECT && activeProxy.type() != Proxy.Type.SOCKS) {
         return false;
      }

      return url.startsWith("http://");
   }

   void downloadFromUrl() {
      try {
         HttpRequest request = HttpClient.makeRequest(url, Minecraft2.getInstance().getProxy());
         HttpResponse response = HttpClient.executeRequest(request);
         // Uses the same 2xx check as the HttpURLConnection path; the finally block still updates
         // the loaded state.
         if (response.getStatus() / 100 != 2) {
            return;
         }
         byte[] rawData = response.getBody();
         BufferedImage bufferedimage = null;
         InputStream stream = new ByteArrayInputStream(rawData);

         if (cacheFile != null) {
            FileUtils.copyInputStreamToFile(stream, cacheFile);
            bufferedimage = ImageIO.read(cacheFile);
         } else {
            bufferedimage = TextureUtil.readBufferedImage(stream);
         }

         if (imageTransformer != null) {
            bufferedimage = imageTransformer.process(bufferedimage);
         }

         setImage(bufferedimage);
      } catch (Exception ex) {
         logger.error("Couldn't download http texture: " + ex.getClass().getName() + ": " + ex.getMessage());
      } finally {
         updateLoadedState();
      }
   }

   void updateLoadedState() {
      // Clearing the player on a CapeImageBuffer transformer happens after every load attempt,
      // whether or not it succeeded.
      imageLoaded = image != null;
      if (imageTransformer instanceof CapeImageBuffer) {
         ((CapeImageBuffer)imageTransformer).clearPlayer();
      }
   }
}
