// Stand-in for the game's LootContext (host class missing from the first commit).
package app.render;

public class LootContext {
    public static class Builder {
        private final ServerWorld world;

        public Builder(ServerWorld world) {
            this.world = world;
        }

        public Builder withEntity(Entity entity) {
            return this;
        }

        public Builder withDamageSource(DamageSource source) {
            return this;
        }

        public Builder withKiller(AbstractPlayerEntity killer) {
            return this;
        }

        public Builder withLuck(float luck) {
            return this;
        }

        public LootContext build() {
            return new LootContext();
        }
    }
}
