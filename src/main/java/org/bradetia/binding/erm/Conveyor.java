package org.bradetia.binding.erm;

//->description Конвейер.
public  interface Conveyor extends TransportationEquipment {
}
