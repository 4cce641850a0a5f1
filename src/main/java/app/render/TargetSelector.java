/*
 * Resolves selector strings such as "@p[r=5,c=2]" into entity lists. select matches the pattern,
 * parses the bracket arguments into a key map (rejecting unknown keys), and checks any type
 * argument. It then computes an integer block origin and a half-block-centred point for distances,
 * picks the worlds to search, and builds one list of predicates that are all required to pass. @s
 * tests only the sender; the other letters gather matches per world through collectMatching, and
 * sortAndLimit then orders and trims them by count. KNOWN_KEYS is filled by the static key fields
 * as they initialise, and KNOWN_KEY_FILTER and POSITIONAL_KEYS read those keys, so the order of
 * the static fields matters.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Splitter;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class TargetSelector
{
    private static final Pattern SELECTOR_PATTERN = Pattern.compile("^@([pares])(?:\\[([^ ]*)\\])?$");
    /**
     * Empty pieces are dropped, so "r=5,,c=2" and a trailing comma parse the same as "r=5,c=2".
     */
    private static final Splitter COMMA_SPLITTER = Splitter.on(',').omitEmptyStrings();
    /**
     * The limit of 2 splits only at the first '=': "name=a=b" gives key "name" and value "a=b".
     */
    private static final Splitter EQUALS_SPLITTER = Splitter.on('=').limit(2);
    /**
     * Static initialisers run in text order, so this set has to be created before the registerKey
     * calls below that add to it.
     */
    static final Set<String> KNOWN_KEYS = Sets.newHashSet();
    /**
     * Each key constant both holds its key text and registers it as a known argument key.
     */
    private static final String maxDistance = registerKey("r");
    private static final String minDistance = registerKey("rm");
    private static final String maxLevel = registerKey("l");
    private static final String minLevel = registerKey("lm");
    private static final String originX = registerKey("x");
    private static final String originY = registerKey("y");
    private static final String originZ = registerKey("z");
    private static final String deltaX = registerKey("dx");
    private static final String deltaY = registerKey("dy");
    private static final String deltaZ = registerKey("dz");
    private static final String maxRotationX = registerKey("rx");
    private static final String minRotationX = registerKey("rxm");
    private static final String maxRotationY = registerKey("ry");
    private static final String minRotationY = registerKey("rym");
    private static final String count = registerKey("c");
    private static final String gameMode = registerKey("m");
    private static final String team = registerKey("team");
    private static final String name = registerKey("name");
    private static final String type = registerKey("type");
    private static final String tag = registerKey("tag");
    private static final Predicate<String> KNOWN_KEY_FILTER = new Predicate<String>()
    {
        public boolean apply(@Nullable String key)
        {
            // A null key is rejected. Besides registered keys, any key that starts with "score_"
            // and has at least one more character is accepted, such as "score_kills"; "score_"
            // alone is rejected.
            return key != null && (TargetSelector.KNOWN_KEYS.contains(key) || key.length() > "score_".length() && key.startsWith("score_"));
        }
    };
    /**
     * Any of these keys limits the search to the sender's own world. This set is built after the
     * key constants, so none of its elements is null.
     */
    private static final Set<String> POSITIONAL_KEYS = Sets.newHashSet(new String[] {originX, originY, originZ, deltaX, deltaY, deltaZ, minDistance, maxDistance});

    /**
     * Returns its argument so that one call can both register a key and initialise its constant.
     */
    private static String registerKey(String key)
    {
        KNOWN_KEYS.add(key);
        return key;
    }

    @Nullable
    public static ServerPlayerEntity selectFirstPlayer(CommandSource sender, String selector) throws CommandException
    {
        // Yields a player only when the selector matches exactly one; zero or several matches give
        // null.
        return selectSingle(sender, selector, ServerPlayerEntity.class);
    }

    public static List<ServerPlayerEntity> selectPlayers(CommandSource sender, String selector) throws CommandException
    {
        return select(sender, selector, ServerPlayerEntity.class);
    }

    @Nullable
    public static <T extends Entity> T selectSingle(CommandSource sender, String selectorStr, Class <? extends T > targetClass) throws CommandException
    {
        List<T> list = select(sender, selectorStr, targetClass);
        // Example: with two matches the result is null, not the first of them.
        return (T)(list.size() == 1 ? (Entity)list.get(0) : null);
    }

    @Nullable
    public static TextComponent selectNameComponent(CommandSource sender, String text) throws CommandException
    {
        // No match gives null; otherwise the display names of all matched entities are combined by
        // AbstractCommand.joinComponents.
        List<Entity> list = select(sender, text, Entity.class);

        if (list.isEmpty())
        {
            return null;
        }
        else
        {
            List<TextComponent> list1 = Lists.<TextComponent>newArrayList();

            for (Entity entity : list)
            {
                list1.add(entity.getDisplayName());
            }

            return AbstractCommand.joinComponents(list1);
        }
    }

    public static <T extends Entity> List<T> select(CommandSource sender, String selectorStr, Class <? extends T > targetClass) throws CommandException
    {
        Matcher matcher = SELECTOR_PATTERN.matcher(selectorStr);

        // A string that is not a selector, or a sender failing the canUseCommand check, gets an
        // empty list rather than an exception.
        if (matcher.matches() && sender.canUseCommand(1, "@"))
        {
            // This can throw CommandException for an unknown key before any entity is looked at.
            Map<String, String> parameters = parseArguments(matcher.group(2));

            // An invalid type argument has already messaged the sender, so the result is simply
            // empty.
            if (!checkEntityType(sender, parameters))
            {
                return Collections.<T>emptyList();
            }
            else
            {
                String groupOne = matcher.group(1);
                // The whole-block origin used for boxes; each missing x, y or z falls back to the
                // sender's block position.
                BlockPos origin = originFrom(parameters, sender.getPosition());
                // A separate double point used for distance tests and sorting; given x and z get
                // +0.5, and y does not.
                Vec3d delta = distanceFrom(parameters, sender.getPositionVec());
                // Null entries in the world list are skipped in the loop below.
                List<World> worlds = collectCandidates(sender, parameters);
                List list = Lists.newArrayList();

                for (World world : worlds)
                {
                    if (world == null)
                    {
                        continue;
                    }

                    // The predicates do not depend on the world; they are rebuilt on each pass and
                    // later combined with AND.
                    List<Predicate<Entity>> list1 = Lists.newArrayList();
                    list1.addAll(typePredicates(parameters, groupOne));
                    list1.addAll(levelPredicates(parameters));
                    list1.addAll(gameModePredicates(parameters));
                    list1.addAll(teamPredicates(parameters));
                    list1.addAll(scorePredicates(sender, parameters));
                    list1.addAll(namePredicates(parameters));
                    list1.addAll(tagPredicates(parameters));
                    list1.addAll(distancePredicates(parameters, delta));
                    list1.addAll(rotationPredicates(parameters));

                    // @s checks only the sender and returns at the first non-null world, so count,
                    // sorting and the ALIVE filter used by collectMatching do not apply to it.
                    if ("s".equalsIgnoreCase(groupOne))
                    {
                        Entity entity = sender.getEntity();

                        if (entity != null && targetClass.isAssignableFrom(entity.getClass()))
                        {
                            // When any dx, dy or dz is given, the missing deltas default to 0,
                            // which makes that axis one block thick.
                            if (parameters.containsKey(deltaX) || parameters.containsKey(deltaY) || parameters.containsKey(deltaZ))
                            {
                                AxisAlignedBB axisalignedbb = boundingBox(origin, getInt(parameters, deltaX, 0), getInt(parameters, deltaY, 0), getInt(parameters, deltaZ, 0));

                                if (!axisalignedbb.contains(entity.getPositionVec()))
                                {
                                    return Collections.<T>emptyList();
                                }
                            }

                            for (Predicate<Entity> predicate : list1)
                            {
                                if (!predicate.apply(entity))
                                {
                                    return Collections.<T>emptyList();
                                }
                            }

                            // A fresh one-element list holding the sender; it does not pass
                            // through sortAndLimit.
                            return (List<T>)Lists.newArrayList(new Entity[] {entity});
                        }
                        else
                        {
                            return Collections.<T>emptyList();
                        }
                    }

                    // Only p, a, r and e reach this point, because every @s path has returned
                    // above.
                    list.addAll(collectMatching(parameters, targetClass, list1, groupOne, world, origin));
                }

                // Matches from all searched worlds are sorted and limited together, not world by
                // world.
                return sortAndLimit(list, parameters, sender, targetClass, groupOne, delta);
            }
        }
        else
        {
            return Collections.<T>emptyList();
        }
    }

    /**
     * With positional arguments only the sender's world is searched; otherwise every world in the
     * server's worlds array is searched, which may include null entries.
     */
    private static List<World> collectCandidates(CommandSource sender, Map<String, String> argMap)
    {
        List<World> list = Lists.<World>newArrayList();

        if (hasPositionalArgs(argMap))
        {
            list.add(sender.getEntityWorld());
        }
        else
        {
            Collections.addAll(list, sender.getServer().worlds);
        }

        return list;
    }

    /**
     * Example: "type=!Cow" validates "Cow", so a leading "!" never makes a type invalid. An
     * invalid type is reported to the sender as a red translated message and returns false.
     */
    private static <E extends Entity> boolean checkEntityType(CommandSource sender, Map<String, String> filter)
    {
        String s = getArg(filter, type);

        if (s == null)
        {
            return true;
        }
        else
        {
            ResourceLocation resourcelocation = new ResourceLocation(s.startsWith("!") ? s.substring(1) : s);

            if (EntityTypeUtil.isValidType(resourcelocation))
            {
                return true;
            }
            else
            {
                TextComponentTranslation textcomponenttranslation = new TextComponentTranslation("commands.generic.entity.invalidType", new Object[] {resourcelocation});
                textcomponenttranslation.getStyle().setColor(ChatColor.RED);
                sender.sendMessage(textcomponenttranslation);
                return false;
            }
        }
    }

    private static List<Predicate<Entity>> typePredicates(Map<String, String> filter, final String type)
    {
        String s = getArg(filter, TargetSelector.type);

        if (s != null && (type.equals("e") || type.equals("r") || type.equals("s")))
        {
            final boolean flag = s.startsWith("!");
            final ResourceLocation resourcelocation = new ResourceLocation(flag ? s.substring(1) : s);
            return Collections.singletonList(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    // A leading "!" turns this into a negated match: "type=!Zombie" accepts
                    // everything that is not a zombie.
                    return EntityTypeUtil.isOfType(entity, resourcelocation) != flag;
                }
            });
        }
        else
        {
            // Without an explicit type, only @e and @s may match non-player entities
            return (!type.equals("e") && !type.equals("s")) ? Collections.singletonList(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    return entity instanceof AbstractPlayerEntity;
                }
            }) : Collections.<Predicate<Entity>>emptyList();
        }
    }

    /**
     * Both bounds default to -1, meaning unset, so a negative lm or l is treated as absent.
     */
    private static List<Predicate<Entity>> levelPredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        final int minLevelValue = getInt(filter, minLevel, -1);
        final int maxLevelValue = getInt(filter, maxLevel, -1);

        // Once either bound is set, every entity that is not a ServerPlayerEntity fails.
        if (minLevelValue > -1 || maxLevelValue > -1)
        {
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (!(entity instanceof ServerPlayerEntity))
                    {
                        return false;
                    }
                    else
                    {
                        ServerPlayerEntity playermp = (ServerPlayerEntity)entity;
                        // Inclusive bounds: with lm=5 and l=10, level 7 passes and level 12 fails.
                        return (minLevelValue <= -1 || playermp.xpLevel >= minLevelValue) && (maxLevelValue <= -1 || playermp.xpLevel <= maxLevelValue);
                    }
                }
            });
        }

        return list;
    }

    /**
     * Missing m adds no rule. A leading "!" negates the match, but non-players fail even then.
     */
    private static List<Predicate<Entity>> gameModePredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(filter, gameMode);

        if (s == null)
        {
            return list;
        }
        else
        {
            final boolean flag = s.startsWith("!");

            if (flag)
            {
                s = s.substring(1);
            }

            GameType gamemode;

            // The mode may be given either by id or by name
            try
            {
                // A numeric mode is looked up by id; the NumberFormatException that parseInt
                // throws for text sends the value to the name lookup. GameType.NOT_SET is passed
                // as the fallback in both lookups.
                int i = Integer.parseInt(s);
                gamemode = GameType.byId(i, GameType.NOT_SET);
            }
            catch (Throwable ex)
            {
                gamemode = GameType.byName(s, GameType.NOT_SET);
            }

            final GameType finalMode = gamemode;
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (!(entity instanceof ServerPlayerEntity))
                    {
                        return false;
                    }
                    else
                    {
                        ServerPlayerEntity playermp = (ServerPlayerEntity)entity;
                        GameType pgametype = playermp.interactionManager.getGameType();
                        // Example: "m=!1" accepts every player whose mode is not the one with id
                        // 1.
                        return flag ? pgametype != finalMode : pgametype == finalMode;
                    }
                }
            });
            return list;
        }
    }

    /**
     * A leading "!" negates the team match. Only LivingEntity instances can pass, negated or not.
     */
    private static List<Predicate<Entity>> teamPredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(filter, team);
        final boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String finalTeamName = s;
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (!(entity instanceof LivingEntity))
                    {
                        return false;
                    }
                    else
                    {
                        LivingEntity entitylivingbase = (LivingEntity)entity;
                        ScorePlayerTeam team = entitylivingbase.getTeam();
                        // A teamless entity compares as "", so "team=" matches teamless living
                        // entities and "team=!" matches those on any team.
                        String s1 = team == null ? "" : team.getName();
                        return s1.equals(finalTeamName) != flag;
                    }
                }
            });
        }

        return list;
    }

    /**
     * All score_ keys are checked together in one predicate; with no score_ keys there is no score
     * rule.
     */
    private static List<Predicate<Entity>> scorePredicates(final CommandSource sender, Map<String, String> filter)
    {
        final Map<String, Integer> map = scoreArgs(filter);
        return (List<Predicate<Entity>>)(map.isEmpty() ? Collections.<Predicate<Entity>>emptyList() : Lists.newArrayList(new Predicate[] {new Predicate<Entity>()
        {
            public boolean apply(@Nullable Entity entity)
            {
                if (entity == null)
                {
                    return false;
                }
                else
                {
                    // Objectives are read from the scoreboard of world 0, whichever world is being
                    // searched.
                    Scoreboard scoreboard = sender.getServer().getWorld(0).getScoreboard();

                    for (Map.Entry<String, Integer> entry : map.entrySet())
                    {
                        String s = entry.getKey();
                        boolean flag = false;

                        // A "_min" suffix turns the value into a lower bound instead of an upper bound
                        if (s.endsWith("_min") && s.length() > 4)
                        {
                            flag = true;
                            s = s.substring(0, s.length() - 4);
                        }

                        ScoreObjective scoreobjective = scoreboard.getObjective(s);

                        if (scoreobjective == null)
                        {
                            return false;
                        }

                        // Players are scored by name and other entities by their UUID string.
                        String s1 = entity instanceof ServerPlayerEntity ? entity.getName() : entity.getUniqueIdString();

                        // A missing objective or a missing score fails the entity outright,
                        // whatever bound was asked for.
                        if (!scoreboard.hasScore(s1, scoreobjective))
                        {
                            return false;
                        }

                        ScoreboardScore score = scoreboard.getOrCreateScore(s1, scoreobjective);
                        int i = score.getScorePoints();

                        // Example: score_kills=5 requires kills ≤ 5, and score_kills_min=2
                        // requires kills ≥ 2; both bounds are inclusive.
                        if (i < ((Integer)entry.getValue()).intValue() && flag)
                        {
                            return false;
                        }

                        if (i > ((Integer)entry.getValue()).intValue() && !flag)
                        {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }}));
    }

    /**
     * Case-sensitive exact match on getName; "name=!Bob" accepts every non-null entity not named
     * Bob.
     */
    private static List<Predicate<Entity>> namePredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(filter, name);
        final boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String finalName = s;
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    // A null entity fails even under negation.
                    return entity != null && entity.getName().equals(finalName) != flag;
                }
            });
        }

        return list;
    }

    /**
     * A leading "!" negates the tag match, and a null entity fails either way.
     */
    private static List<Predicate<Entity>> tagPredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();
        String s = getArg(filter, tag);
        final boolean flag = s != null && s.startsWith("!");

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            final String finalTag = s;
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (entity == null)
                    {
                        return false;
                    }
                    else if ("".equals(finalTag))
                    {
                        // "tag=" matches entities with no tags at all, and "tag=!" matches
                        // entities with at least one tag.
                        return entity.getTags().isEmpty() != flag;
                    }
                    else
                    {
                        return entity.getTags().contains(finalTag) != flag;
                    }
                }
            });
        }

        return list;
    }

    /**
     * The distances are read as ints and widened to double, and they are measured from the centred
     * point delta, not from the block origin.
     */
    private static List<Predicate<Entity>> distancePredicates(Map<String, String> filter, final Vec3d delta)
    {
        final double min = getInt(filter, minDistance, -1);
        final double max = getInt(filter, maxDistance, -1);
        // Any negative value, including the default -1, counts as an absent bound.
        final boolean noMin = min < -0.5D;
        final boolean noMax = max < -0.5D;

        if (noMin && noMax)
        {
            return Collections.<Predicate<Entity>>emptyList();
        }
        else
        {
            // Clamping keeps a zero bound positive: r=0 gives maxSqr 1e-8, so only an entity
            // exactly at the centre passes.
            double minClamped = Math.max(min, 0.0001D);
            final double minSqr = minClamped * minClamped;
            double maxClamped = Math.max(max, 0.0001D);
            final double maxSqr = maxClamped * maxClamped;
            return Lists.newArrayList(new Predicate[] {new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (entity == null)
                    {
                        return false;
                    }
                    else
                    {
                        // Squares are compared to avoid a square root. For example, r=3 gives
                        // maxSqr 9, so an entity at squared distance 8.5 passes.
                        double d0 = delta.squareDistanceTo(entity.posX, entity.posY, entity.posZ);
                        return (noMin || d0 >= minSqr) && (noMax || d0 <= maxSqr);
                    }
                }
            }});
        }
    }

    /**
     * ry and rym bound yaw, rx and rxm bound pitch. A missing bound defaults to 0 for the minimum
     * and 359 for the maximum, before wrapDegrees is applied.
     */
    private static List<Predicate<Entity>> rotationPredicates(Map<String, String> filter)
    {
        List<Predicate<Entity>> list = Lists.<Predicate<Entity>>newArrayList();

        if (filter.containsKey(minRotationY) || filter.containsKey(maxRotationY))
        {
            // Both bounds and the entity's floored yaw pass through the same wrapDegrees, so they
            // are compared in one form.
            final int minYaw = MathHelper.wrapDegrees(getInt(filter, minRotationY, 0));
            final int maxYaw = MathHelper.wrapDegrees(getInt(filter, maxRotationY, 359));
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (entity == null)
                    {
                        return false;
                    }
                    else
                    {
                        int i = MathHelper.wrapDegrees(MathHelper.floor(entity.yaw));

                        // A minimum above the maximum means the range wraps around
                        if (minYaw > maxYaw)
                        {
                            // Example with wrapped bounds 170 and -170: 175 and -175 pass, while 0
                            // fails.
                            return i >= minYaw || i <= maxYaw;
                        }
                        else
                        {
                            return i >= minYaw && i <= maxYaw;
                        }
                    }
                }
            });
        }

        // Pitch is filtered with the same wrap-around logic as yaw.
        if (filter.containsKey(minRotationX) || filter.containsKey(maxRotationX))
        {
            final int minPitch = MathHelper.wrapDegrees(getInt(filter, minRotationX, 0));
            final int maxPitch = MathHelper.wrapDegrees(getInt(filter, maxRotationX, 359));
            list.add(new Predicate<Entity>()
            {
                public boolean apply(@Nullable Entity entity)
                {
                    if (entity == null)
                    {
                        return false;
                    }
                    else
                    {
                        int i = MathHelper.wrapDegrees(MathHelper.floor(entity.pitch));

                        if (minPitch > maxPitch)
                        {
                            return i >= minPitch || i <= maxPitch;
                        }
                        else
                        {
                            return i >= minPitch && i <= maxPitch;
                        }
                    }
                }
            });
        }

        return list;
    }

    /**
     * Gathers the matches in one world for p, a, r and e. The search shape depends on r and on dx,
     * dy and dz, and every result must pass the combined predicates.
     */
    private static <T extends Entity> List<T> collectMatching(Map<String, String> filter, Class <? extends T > targetClass, List<Predicate<Entity>> selectors, String type, World world, BlockPos origin)
    {
        List<T> list = Lists.<T>newArrayList();
        String s = getArg(filter, TargetSelector.type);
        s = s != null && s.startsWith("!") ? s.substring(1) : s;
        // True for p, a and r: these search players unless flag1 asks for every entity.
        boolean flag = !type.equals("e");
        // @r with a type argument must search all entities, since the type may not be a player.
        boolean flag1 = type.equals("r") && s != null;
        int i = getInt(filter, deltaX, 0);
        int j = getInt(filter, deltaY, 0);
        int k = getInt(filter, deltaZ, 0);
        int l = getInt(filter, maxDistance, -1);
        final Predicate<? super Entity> predicate = Predicates.and(selectors);
        // Most branches also require EntitySelectors.ALIVE on top of the selector predicates.
        Predicate<Entity> predicate1 = Predicates.<Entity>and(EntitySelectors.ALIVE, predicate);

        // With no dx, dy or dz, the search depends on r and then on the selector letter.
        if (!filter.containsKey(deltaX) && !filter.containsKey(deltaY) && !filter.containsKey(deltaZ))
        {
            if (l >= 0)
            {
                // A cube reaching r blocks each way from the origin. Example: r=2 at (10,64,10)
                // gives (8,62,8) to (13,67,13).
                AxisAlignedBB axisalignedbb1 = new AxisAlignedBB((double)(origin.getX() - l), (double)(origin.getY() - l), (double)(origin.getZ() - l), (double)(origin.getX() + l + 1), (double)(origin.getY() + l + 1), (double)(origin.getZ() + l + 1));

                // The player branch does not use the cube; the distance predicate in the selectors
                // narrows the players.
                if (flag && !flag1)
                {
                    list.addAll(world.getPlayers(targetClass, predicate1));
                }
                else
                {
                    list.addAll(world.getEntitiesWithinAABB(targetClass, axisalignedbb1, predicate1));
                }
            }
            else if (type.equals("a"))
            {
                // Unlike the other branches, @a without r is filtered without
                // EntitySelectors.ALIVE.
                list.addAll(world.getPlayers(targetClass, predicate));
            }
            else if (!type.equals("p") && (!type.equals("r") || flag1))
            {
                // Reached by @e, or by @r with a type argument.
                list.addAll(world.getEntities(targetClass, predicate1));
            }
            else
            {
                // Reached by @p, or by @r without a type argument.
                list.addAll(world.getPlayers(targetClass, predicate1));
            }
        }
        else
        {
            // The dx, dy and dz box replaces the r cube; r still applies through the distance
            // predicate.
            final AxisAlignedBB box = boundingBox(origin, i, j, k);

            // Players are tested against the box by position; other searches ask the world for
            // entities inside it.
            if (flag && !flag1)
            {
                Predicate<Entity> predicate2 = new Predicate<Entity>()
                {
                    public boolean apply(@Nullable Entity entity)
                    {
                        return entity != null && box.contains(entity.getPositionVec());
                    }
                };
                list.addAll(world.getPlayers(targetClass, Predicates.and(predicate1, predicate2)));
            }
            else
            {
                list.addAll(world.getEntitiesWithinAABB(targetClass, box, predicate1));
            }
        }

        return list;
    }

    /**
     * The default count is 1 for p, r and s, and 0 (no limit) for a and e; c overrides it.
     */
    private static <T extends Entity> List<T> sortAndLimit(List<T> entityList, Map<String, String> filter, CommandSource sender, Class <? extends T > targetClass, String type, final Vec3d delta)
    {
        int i = getInt(filter, count, !type.equals("a") && !type.equals("e") ? 1 : 0);

        // @p, @a and @e sort nearest first by squared distance to delta, @r shuffles, and anything
        // else keeps the gathered order.
        if (!type.equals("p") && !type.equals("a") && !type.equals("e"))
        {
            if (type.equals("r"))
            {
                Collections.shuffle(entityList);
            }
        }
        else
        {
            Collections.sort(entityList, new Comparator<Entity>()
            {
                public int compare(Entity first, Entity second)
                {
                    return ComparisonChain.start().compare(first.distanceSqTo(delta.x, delta.y, delta.z), second.distanceSqTo(delta.x, delta.y, delta.z)).result();
                }
            });
        }

        Entity entity = sender.getEntity();

        // A single-target selector prefers the sender itself when it matches
        if (entity != null && targetClass.isAssignableFrom(entity.getClass()) && i == 1 && entityList.contains(entity) && !"r".equals(type))
        {
            // When the count is 1 and the sender is among the matches, the sender is chosen alone,
            // whatever its place in the sorted order; @r is excluded.
            entityList = (List<T>)Lists.newArrayList(new Entity[] {entity});
        }

        if (i != 0)
        {
            // A negative count takes the entries from the far end
            if (i < 0)
            {
                // Example: c=3 keeps the 3 nearest, and c=-2 reverses the list to keep the 2
                // farthest.
                Collections.reverse(entityList);
            }

            // The result is a subList view, capped at the list size, so c=10 with 4 matches
            // returns 4.
            entityList = entityList.subList(0, Math.min(Math.abs(i), entityList.size()));
        }

        return entityList;
    }

    /**
     * A negative extent grows the box toward lower coordinates from the origin; the +1 on the
     * upper corner keeps the origin block inside. Example: origin (0,0,0) with dx=-3, dy=2, dz=0
     * gives (-3,0,0) to (1,3,1).
     */
    private static AxisAlignedBB boundingBox(BlockPos origin, int x, int y, int z)
    {
        boolean flag = x < 0;
        boolean flag1 = y < 0;
        boolean flag2 = z < 0;
        int i = origin.getX() + (flag ? x : 0);
        int j = origin.getY() + (flag1 ? y : 0);
        int k = origin.getZ() + (flag2 ? z : 0);
        int l = origin.getX() + (flag ? 0 : x) + 1;
        int i1 = origin.getY() + (flag1 ? 0 : y) + 1;
        int j1 = origin.getZ() + (flag2 ? 0 : z) + 1;
        return new AxisAlignedBB((double)i, (double)j, (double)k, (double)l, (double)i1, (double)j1);
    }

    /**
     * Each coordinate comes from x, y or z when given, and from the sender's block position
     * otherwise.
     */
    private static BlockPos originFrom(Map<String, String> filter, BlockPos pos)
    {
        return new BlockPos(getInt(filter, originX, pos.getX()), getInt(filter, originY, pos.getY()), getInt(filter, originZ, pos.getZ()));
    }

    private static Vec3d distanceFrom(Map<String, String> filter, Vec3d pos)
    {
        return new Vec3d(getDouble(filter, originX, pos.x, true), getDouble(filter, originY, pos.y, false), getDouble(filter, originZ, pos.z, true));
    }

    /**
     * A given key is parsed as an int, with the floored fallback as the default, and x and z then
     * get +0.5. Example: x=10 gives 10.5. An absent key keeps the sender's exact coordinate, such
     * as 3.7, with no offset.
     */
    private static double getDouble(Map<String, String> filter, String key, double defaultValue, boolean centerBlock)
    {
        return filter.containsKey(key) ? (double)MathHelper.getInt(filter.get(key), MathHelper.floor(defaultValue)) + (centerBlock ? 0.5D : 0.0D) : defaultValue;
    }

    /**
     * True as soon as any of x, y, z, dx, dy, dz, rm or r is present.
     */
    private static boolean hasPositionalArgs(Map<String, String> filter)
    {
        for (String s : POSITIONAL_KEYS)
        {
            if (filter.containsKey(s))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * An absent key returns defaultValue; a present key is parsed by MathHelper.getInt with that
     * same default.
     */
    private static int getInt(Map<String, String> filter, String key, int defaultValue)
    {
        return filter.containsKey(key) ? MathHelper.getInt(filter.get(key), defaultValue) : defaultValue;
    }

    @Nullable
    private static String getArg(Map<String, String> filter, String key)
    {
        return filter.get(key);
    }

    /**
     * Maps each objective to its bound: "score_kills=5" gives kills → 5 and "score_kills_min=2"
     * gives kills_min → 2. The bare key "score_" is skipped.
     */
    public static Map<String, Integer> scoreArgs(Map<String, String> filter)
    {
        Map<String, Integer> map = Maps.<String, Integer>newHashMap();
        Iterator iterator = filter.keySet().iterator();

        while (iterator.hasNext())
        {
            String s = (String)iterator.next();

            if (s.startsWith("score_") && s.length() > "score_".length())
            {
                // The value text is passed to MathHelper.getInt with 1 as the default.
                map.put(s.substring("score_".length()), Integer.valueOf(MathHelper.getInt((String)filter.get(s), 1)));
            }
        }

        return map;
    }

    public static boolean isSingleTarget(String selectorStr) throws CommandException
    {
        Matcher matcher = SELECTOR_PATTERN.matcher(selectorStr);

        if (!matcher.matches())
        {
            return false;
        }
        else
        {
            Map<String, String> map = parseArguments(matcher.group(2));
            String s = matcher.group(1);
            int i = !"a".equals(s) && !"e".equals(s) ? 1 : 0;
            return getInt(map, count, i) == 1;
        }
    }

    public static boolean isSelector(String selectorStr)
    {
        return SELECTOR_PATTERN.matcher(selectorStr).matches();
    }

    /**
     * Null bracket text gives an empty map. Each comma piece is split at its first '=', and the
     * whole piece is named in the CommandException when its key is unknown.
     */
    private static Map<String, String> parseArguments(@Nullable String selectorStr) throws CommandException
    {
        Map<String, String> map = Maps.<String, String>newHashMap();

        if (selectorStr == null)
        {
            return map;
        }
        else
        {
            Iterator iterator = COMMA_SPLITTER.split(selectorStr).iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                Iterator iterator1 = EQUALS_SPLITTER.split(s).iterator();
                String s1 = (String)iterator1.next();

                // The check runs before the map is filled, so one bad key rejects the whole
                // selector.
                if (!KNOWN_KEY_FILTER.apply(s1))
                {
                    throw new CommandException("commands.generic.selector_argument", new Object[] {s});
                }

                // A piece without '=' gets an empty value, so "c" becomes c → "". A repeated key
                // keeps the later value.
                map.put(s1, iterator1.hasNext() ? (String)iterator1.next() : "");
            }

            return map;
        }
    }
}
