/*
 * Holds a display profile (name, title, date, index and an optional username) together with lazily
 * registered head textures. The first call to a head getter registers a texture that downloads a
 * player bust image by name from a public avatar service. Until the profile's timer reports that
 * 1500 has elapsed, the getters return a fixed placeholder image instead.
 */
package app.render;

import java.util.Date;

public class PlayerProfile
{
    private final String name;
    private final String title;
    private final Date date;
    private final ElapsedTimer timer = new ElapsedTimer();
    private final int index;
    private final SmoothValue animation = new SmoothValue();
    /**
     * These stay null until the matching load method registers them; after that, the load methods
     * leave them alone.
     */
    public ResourceLocation usernameHead;
    public ResourceLocation nameHead;
    private String username;

    public PlayerProfile(String n, String t, String u, Date d, int i)
    {
        this.name = n;
        this.title = t;
        this.username = u;
        this.date = d;
        this.index = i;
    }
    /**
     * This constructor leaves username null.
     */
    public PlayerProfile(String n, String t, Date d, int i)
    {
        this.name = n;
        this.title = t;
        this.date = d;
        this.index = i;
    }

    public SmoothValue getAnimation()
    {
        return animation;
    }

    public void updateAnimation()
    {
        animation.animateTo(true, 0.003F);
    }

    public String getTitle()
    {
        return title;
    }

    public String getName()
    {
        return name;
    }

    public Date getDate()
    {
        return date;
    }

    public String getUsername() { return username; }

    public ResourceLocation getNameHead() {
        return nameHead;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Registers the texture only once, under heads/ followed by the username, so later calls reuse
     * the same location.
     */
    private void loadUsernameHead()
    {
        if (usernameHead == null)
        {
            usernameHead = new ResourceLocation("heads/" + username);

            HttpTexture httpTexture = new HttpTexture(null, String.format("https://minotar.net/bust/%s", getUsername()), null, null);
           Minecraft2.getInstance().getTextureManager().loadTexture(usernameHead, httpTexture);
        }
    }


    /** Loads the head texture for the profile name. */
    private void loadNameHead()
    {
        if (nameHead == null)
        {
            nameHead = new ResourceLocation("heads/" + name);

            HttpTexture iTextureObject = new HttpTexture(null, String.format("https://minotar.net/bust/%s", getName()), null, null);
            Minecraft2.getInstance().getTextureManager().loadTexture(nameHead, iTextureObject);
        }
    }

    /**
     * Registers the head on first use, then returns the placeholder image until
     * timer.hasElapsed(1500) is true, so the download has time to finish before the head is shown.
     */
    public ResourceLocation getNameHeadTexture(){
        loadNameHead();
        if(timer.hasElapsed(1500)){
            return nameHead;
        }
        return new ResourceLocation("celestial/images/atomwhite.png");
    }

    public ResourceLocation getUsernameHeadTexture(){
        loadUsernameHead();
        if(timer.hasElapsed(1500)){
            return usernameHead;
        }
        return new ResourceLocation("celestial/images/atomwhite.png");
    }

    public ElapsedTimer getTimer()
    {
        return timer;
    }
}
